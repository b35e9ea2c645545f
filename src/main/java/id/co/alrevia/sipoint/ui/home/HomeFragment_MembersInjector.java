/*
 * Sets HomeFragment's sharedPrefManager field from a Provider of SharedPreferencesManager each
 * time injectMembers runs. The static injectSharedPrefManager lets a caller assign the field
 * directly with an instance it already holds, bypassing the provider.
 */
package id.co.alrevia.sipoint.ui.home;

import dagger.MembersInjector;

import id.co.alrevia.sipoint.library.SharedPreferencesManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SharedPreferencesManager> sharedPrefManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SharedPreferencesManager> sharedPrefManagerProvider) {
    return new HomeFragment_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A fresh get is made per injection, so whether fragments share one manager depends on how the
    // provider is bound.
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(HomeFragment instance,
      SharedPreferencesManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
