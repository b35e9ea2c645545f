/*
 * Keeps one SharedPreferencesManager for the whole process and injects it into the app's
 * activities, fragment and dialog. get builds the component on its first call from the caller's
 * application context and returns that same object on every later call. Each inject method hands
 * the shared manager to a *_MembersInjector, either directly or through provider, which always
 * returns it. So every injected screen works on one manager object, and that manager reads its
 * values from the preferences file rather than keeping copies of them.
 */
package id.co.alrevia.sipoint.library;

import android.content.Context;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.BaseActivity_GeneratedInjector;
import id.co.alrevia.sipoint.BaseActivity_MembersInjector;
import id.co.alrevia.sipoint.ui.home.HomeFragment;
import id.co.alrevia.sipoint.ui.home.HomeFragment_GeneratedInjector;
import id.co.alrevia.sipoint.ui.home.HomeFragment_MembersInjector;
import id.co.alrevia.sipoint.ui.home.MenuActivity;
import id.co.alrevia.sipoint.ui.home.MenuActivityNew;
import id.co.alrevia.sipoint.ui.home.MenuActivityNew_GeneratedInjector;
import id.co.alrevia.sipoint.ui.home.MenuActivity_GeneratedInjector;
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog;
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog_GeneratedInjector;
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog_MembersInjector;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameDetailActivity;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameDetailActivity_GeneratedInjector;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameDetailActivity_MembersInjector;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameTopupActivity;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameTopupActivity_GeneratedInjector;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameTopupActivity_MembersInjector;
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity;
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity_GeneratedInjector;
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity_MembersInjector;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiTransaksiActivity;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiTransaksiActivity_GeneratedInjector;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiTransaksiActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Hand-written in place of the component Hilt's processor would generate: it implements every
 * *_GeneratedInjector through the *_MembersInjector classes and hands out the app's one
 * SharedPreferencesManager.
 */
public final class AppComponent implements BaseActivity_GeneratedInjector, MenuActivity_GeneratedInjector,
        MenuActivityNew_GeneratedInjector, ProductGameDetailActivity_GeneratedInjector,
        ProductGameTopupActivity_GeneratedInjector, NewProductActivity_GeneratedInjector,
        MutasiTransaksiActivity_GeneratedInjector, NewInquiryDialog_GeneratedInjector,
        HomeFragment_GeneratedInjector {

    /**
     * Created lazily by get and kept for the life of the process; get's synchronized lock guards
     * the null check and the assignment together.
     */
    private static AppComponent instance;

    /**
     * Built from the application context rather than the passed one, so the static instance does
     * not keep an activity alive.
     */
    private final SharedPreferencesManager sharedPreferencesManager;
    /**
     * Supplier for injectors that take a Provider; it returns the field above on every call, so no
     * injector ever receives a second manager.
     */
    private final Provider<SharedPreferencesManager> provider;

    private AppComponent(Context context) {
        sharedPreferencesManager = new SharedPreferencesManager(context.getApplicationContext());
        provider = () -> sharedPreferencesManager;
    }

    /**
     * The context only matters on the first call; later calls ignore it and return the existing
     * component. Synchronized so that two threads calling at once cannot build two components.
     */
    public static synchronized AppComponent get(Context context) {
        if (instance == null) {
            instance = new AppComponent(context);
        }
        return instance;
    }

    /**
     * The same object that every injected screen receives, for code that is not injected.
     */
    public SharedPreferencesManager sharedPreferencesManager() {
        return sharedPreferencesManager;
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        BaseActivity_MembersInjector.create(provider).injectMembers(baseActivity);
    }

    @Override
    public void injectMenuActivity(MenuActivity menuActivity) {
        // Sets only the manager field through the static helper instead of building a full members
        // injector.
        BaseActivity_MembersInjector.injectSharedPreferencesManager(menuActivity, sharedPreferencesManager);
    }

    @Override
    public void injectMenuActivityNew(MenuActivityNew menuActivityNew) {
        BaseActivity_MembersInjector.injectSharedPreferencesManager(menuActivityNew, sharedPreferencesManager);
    }

    @Override
    public void injectProductGameDetailActivity(ProductGameDetailActivity activity) {
        // Both Provider arguments are the same provider, so each member this injector fills gets
        // the same manager.
        ProductGameDetailActivity_MembersInjector.create(provider, provider).injectMembers(activity);
    }

    @Override
    public void injectProductGameTopupActivity(ProductGameTopupActivity activity) {
        ProductGameTopupActivity_MembersInjector.create(provider, provider).injectMembers(activity);
    }

    @Override
    public void injectNewProductActivity(NewProductActivity activity) {
        NewProductActivity_MembersInjector.create(provider, provider).injectMembers(activity);
    }

    @Override
    public void injectNewInquiryDialog(NewInquiryDialog dialog) {
        NewInquiryDialog_MembersInjector.create(provider).injectMembers(dialog);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        HomeFragment_MembersInjector.create(provider).injectMembers(homeFragment);
    }

    @Override
    public void injectMutasiTransaksiActivity(MutasiTransaksiActivity activity) {
        MutasiTransaksiActivity_MembersInjector.create(provider, provider).injectMembers(activity);
    }
}
