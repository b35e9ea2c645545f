/*
 * Dagger members injector for NewInquiryDialog. It keeps a provider, asks it for a
 * SharedPreferencesManager on every injectMembers call, and writes the result into the dialog's
 * sharedPreferencesManager field. The static injectSharedPreferencesManager sets that same field
 * from an instance passed in directly.
 */
package id.co.alrevia.sipoint.ui.inquiry;

import dagger.MembersInjector;

import id.co.alrevia.sipoint.library.SharedPreferencesManager;

import javax.inject.Provider;

/**
 * Fills the dialog's injected SharedPreferencesManager field from its provider.
 */
public final class NewInquiryDialog_MembersInjector implements MembersInjector<NewInquiryDialog> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NewInquiryDialog_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<NewInquiryDialog> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NewInquiryDialog_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(NewInquiryDialog instance) {
    // Calls get() once per injection, so whether two dialogs share one manager depends on the
    // provider's scope.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(NewInquiryDialog instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Plain field assignment; any value already in the field is overwritten.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
