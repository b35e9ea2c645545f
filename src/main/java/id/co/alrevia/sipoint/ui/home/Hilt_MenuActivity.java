/*
 * Abstract base that injects MenuActivity's fields once a context becomes available. The listener
 * is registered in the constructor so it is in place before the activity is created. The injected
 * flag keeps injection to a single run however often inject is called.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.BaseActivity;

public abstract class Hilt_MenuActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MenuActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Casts itself to a component holder to get the component, then to MenuActivity's injector
      // interface.
      injected = true;
      ((MenuActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MenuActivity>unsafeCast(this)).generatedComponent()).injectMenuActivity(UnsafeCasts.<MenuActivity>unsafeCast(this));
    }
  }
}
