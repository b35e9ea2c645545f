/*
 * Fills the injectable field of a BaseActivity: an instance keeps the provider passed to create or
 * the constructor, and injectMembers asks that provider for a value and hands it to the static
 * setter, which writes the field directly.
 */
package id.co.alrevia.sipoint;

import dagger.MembersInjector;

import id.co.alrevia.sipoint.library.SharedPreferencesManager;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is asked again on every injection, so whether two activities share one manager
    // depends on how it was bound, not on this class.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(BaseActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // The direct assignment compiles only because the field is not private to BaseActivity.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
