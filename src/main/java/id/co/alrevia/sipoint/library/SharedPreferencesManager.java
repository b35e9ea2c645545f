package id.co.alrevia.sipoint.library;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The injected name of the app's preferences store: the same file and keys as SharedPrefManager,
 * which holds the logic.
 */
@Singleton
public class SharedPreferencesManager extends SharedPrefManager {

    /**
     * A separate object from SharedPrefManager.getInstance, but it shares that class's file and
     * keys.
     */
    @Inject
    public SharedPreferencesManager(@ApplicationContext Context context) {
        super(context);
    }
}
