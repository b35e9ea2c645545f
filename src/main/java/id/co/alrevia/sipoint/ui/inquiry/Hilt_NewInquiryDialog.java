/*
 * Base class for NewInquiryDialog that injects its fields the first time it is attached. It
 * fetches the component through AppComponent for the current context and casts it to the dialog's
 * injector interface. The injected flag stops later attaches from injecting again.
 */
package id.co.alrevia.sipoint.ui.inquiry;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import id.co.alrevia.sipoint.library.AppComponent;

/**
 * Hand-written in the form of Hilt's generated fragment base: injects the dialog's fields once it
 * is attached, before onActivityCreated reads them.
 */
public abstract class Hilt_NewInquiryDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  Hilt_NewInquiryDialog() {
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
    // Uses requireContext, so it works only while attached. onAttach calls inject after
    // super.onAttach, so a context exists by then.
    return AppComponent.get(requireContext());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewInquiryDialog_GeneratedInjector) this.generatedComponent()).injectNewInquiryDialog(
          UnsafeCasts.<NewInquiryDialog>unsafeCast(this));
    }
  }
}
