package id.co.alrevia.sipoint.ui.home;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import id.co.alrevia.sipoint.databinding.ActivityMenuNewBinding;

/**
 * The main menu with a Material bottom bar; nothing starts it. It shows its layout only.
 */
@AndroidEntryPoint
public class MenuActivityNew extends Hilt_MenuActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding isn't kept, because nothing here touches its views.
        setContentView(ActivityMenuNewBinding.inflate(getLayoutInflater()).getRoot());
    }
}
