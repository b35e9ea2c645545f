/*
 * Defers member injection of ProductGameDetailActivity until the activity has a context. The
 * constructor registers a context-available listener, and that listener calls inject(), which
 * casts this activity to its component holder, takes the component's injector and injects the
 * activity into it.
 */
package id.co.alrevia.sipoint.ui.menu.product.game;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.BaseActivity;

public abstract class Hilt_ProductGameDetailActivity extends BaseActivity {
  /**
   * Set before the injector runs, so injection happens at most once for this instance even if
   * inject() is called again.
   */
  private boolean injected = false;

  Hilt_ProductGameDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductGameDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent()).injectProductGameDetailActivity(
          UnsafeCasts.<ProductGameDetailActivity>unsafeCast(this));
    }
  }
}
