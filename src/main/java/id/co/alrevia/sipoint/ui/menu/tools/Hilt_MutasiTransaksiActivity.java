/*
 * Delays dependency injection of MutasiTransaksiActivity until a context is available. The
 * constructor registers a listener that calls inject(), and inject() casts the activity to its
 * component holder and injects it.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.BaseActivity;

public abstract class Hilt_MutasiTransaksiActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MutasiTransaksiActivity() {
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
    // The flag makes every inject() call after the first do nothing.
    if (!injected) {
      injected = true;
      ((MutasiTransaksiActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MutasiTransaksiActivity>unsafeCast(this)).generatedComponent()).injectMutasiTransaksiActivity(UnsafeCasts.<MutasiTransaksiActivity>unsafeCast(this));
    }
  }
}
