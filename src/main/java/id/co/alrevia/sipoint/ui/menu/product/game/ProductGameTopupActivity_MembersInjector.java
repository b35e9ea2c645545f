/*
 * Supplies a ProductGameTopupActivity's SharedPreferencesManager dependencies. create() wraps the
 * two providers in a new injector without calling them. injectMembers then fetches one value from
 * each provider: the first is passed to BaseActivity_MembersInjector, and the second is assigned
 * to the activity's sharedPreferencesManager field.
 */
package id.co.alrevia.sipoint.ui.menu.product.game;

import dagger.MembersInjector;

import id.co.alrevia.sipoint.BaseActivity_MembersInjector;
import id.co.alrevia.sipoint.library.SharedPreferencesManager;

import javax.inject.Provider;

public final class ProductGameTopupActivity_MembersInjector implements MembersInjector<ProductGameTopupActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2;

  public ProductGameTopupActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.sharedPreferencesManagerProvider2 = sharedPreferencesManagerProvider2;
  }

  public static MembersInjector<ProductGameTopupActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    return new ProductGameTopupActivity_MembersInjector(sharedPreferencesManagerProvider, sharedPreferencesManagerProvider2);
  }

  /**
   * Takes a fresh get() from each provider on every call. The base-class step runs before this
   * class's own field is set.
   */
  @Override
  public void injectMembers(ProductGameTopupActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider2.get());
  }

  /**
   * Performs a plain field assignment, so it depends on the field being visible from this package.
   * It can also be called on its own with any instance and value.
   */
  public static void injectSharedPreferencesManager(ProductGameTopupActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
