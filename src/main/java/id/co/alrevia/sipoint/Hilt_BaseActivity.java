/*
 * Injects the activity's members once it has a context: the constructor registers a listener, the
 * listener calls inject, and inject casts the object from AppComponent.get to
 * BaseActivity_GeneratedInjector and hands it this activity. The activity acts as its own
 * component manager, so componentManager returns this.
 */
package id.co.alrevia.sipoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.library.AppComponent;

/**
 * Hand-written in the form of Hilt's generated base: injects BaseActivity (and, through the subclasses'
 * overrides of inject(), every activity) once its context is available.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Guards inject so its body runs once per instance, however many times subclasses or the
   * listener call it.
   */
  private boolean injected = false;

  Hilt_BaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return this;
  }

  @Override
  public final Object generatedComponent() {
    return AppComponent.get(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseActivity_GeneratedInjector) this.generatedComponent()).injectBaseActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
    }
  }
}
