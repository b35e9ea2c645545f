/*
 * Base class that injects HomeFragment's fields the first time the fragment is attached. It takes
 * the component from AppComponent for the fragment's context and casts it to the fragment's
 * injector interface. The injected flag makes later attaches, such as after a detach and reattach,
 * skip injection.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.library.AppComponent;

/**
 * Hand-written in the form of Hilt's generated fragment base: injects HomeFragment once it is
 * attached to its activity.
 */
public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  Hilt_HomeFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return this;
  }

  @Override
  public final Object generatedComponent() {
    // Looks the component up through requireContext, so it works only while attached. inject runs
    // from onAttach after super.onAttach, which meets that.
    return AppComponent.get(requireContext());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting so a repeat attach does not inject a second time.
      injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }
}
