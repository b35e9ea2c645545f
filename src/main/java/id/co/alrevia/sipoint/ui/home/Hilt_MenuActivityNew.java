/*
 * Base class for MenuActivityNew that runs Dagger Hilt member injection when the activity's
 * context becomes available, through a listener registered in the constructor. The inject override
 * fetches the injector from the component holder and injects the concrete activity.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.BaseActivity;

public abstract class Hilt_MenuActivityNew extends BaseActivity {
  private boolean injected = false;

  Hilt_MenuActivityNew() {
    super();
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
    // The flag makes the injection happen at most once, even if inject is called more than once.
    if (!injected) {
      injected = true;
      ((MenuActivityNew_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMenuActivityNew(UnsafeCasts.<MenuActivityNew>unsafeCast(this));
    }
  }
}
