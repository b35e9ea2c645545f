/*
 * Injects a SharedPreferencesManager into a MutasiTransaksiActivity for the dependency graph,
 * filling it twice: once through the base activity's injector and once into the activity's own
 * field. Each provider is asked for its value with get() at injection time, so the two assignments
 * can receive different instances when the providers are not scoped.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import dagger.MembersInjector;

import id.co.alrevia.sipoint.BaseActivity_MembersInjector;
import id.co.alrevia.sipoint.library.SharedPreferencesManager;

import javax.inject.Provider;

public final class MutasiTransaksiActivity_MembersInjector implements MembersInjector<MutasiTransaksiActivity> {
  /**
   * Supplies the value handed to the base activity's injection method.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Supplies the value stored in this activity's own sharedPreferencesManager field.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2;

  public MutasiTransaksiActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.sharedPreferencesManagerProvider2 = sharedPreferencesManagerProvider2;
  }

  public static MembersInjector<MutasiTransaksiActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider2) {
    return new MutasiTransaksiActivity_MembersInjector(sharedPreferencesManagerProvider, sharedPreferencesManagerProvider2);
  }

  @Override
  public void injectMembers(MutasiTransaksiActivity instance) {
    // Base-class members are filled first, then the subclass field, in the same order as the
    // constructor arguments.
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider2.get());
  }

  /**
   * Plain field assignment, so the field must be visible to this package and cannot be private.
   */
  public static void injectSharedPreferencesManager(MutasiTransaksiActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
