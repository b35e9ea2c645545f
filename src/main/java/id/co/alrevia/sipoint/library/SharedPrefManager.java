/*
 * Stores the agent's session, a device id, version info, the push token and printer settings in
 * one private preferences file, and reads them back. No method caches values in the object; each
 * one opens the file through prefs(). This singleton and any other instance of the class, such as
 * the one AppComponent holds, therefore see the same data. Writes use apply, which updates the
 * in-memory preferences at once and saves to disk in the background. Until saveLogin runs,
 * loadDataUser and loadUserPass return nulls, and logout removes those keys again.
 */
package id.co.alrevia.sipoint.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.auth.LoginActivity;

import static id.co.alrevia.sipoint.utils.SipointConstantString.*;

/**
 * The app's one preferences store (file SHARED_PREF_NAME, keys from SipointConstantString).
 * SharedPreferencesManager is the same store under its injected name.
 */
public class SharedPrefManager {

    /**
     * Built lazily by getInstance; it is a separate object from AppComponent's manager, but both
     * read the same file.
     */
    @SuppressLint("StaticFieldLeak")
    private static SharedPrefManager mInstance;
    private final Context mCtx;

    /**
     * Protected so that SharedPreferencesManager can extend it; storing the application context
     * keeps the static singleton from holding an activity.
     */
    protected SharedPrefManager(Context context) {
        mCtx = context.getApplicationContext();
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * Opened on each call; Android returns the same SharedPreferences object for a given name
     * within the process, so this does not reread the file each time.
     */
    private SharedPreferences prefs() {
        return mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveVersion(Version version) {
        prefs().edit()
                .putString(VERSION, version.getVersion())
                .putString(LINKAPP, version.getLinkApp())
                .putString(INFO, version.getInfo())
                .putString(URI, version.getUri())
                .putString(CERT_API, version.getCert_api())
                .putString(CERT_REMMIT, version.getCert_remmit())
                .apply();
    }

    public Version loadVersion() {
        SharedPreferences p = prefs();
        // Only the first six values come from the file, and each is null if saveVersion never ran.
        // The remaining arguments are the statically imported endpoint constants, passed
        // unchanged.
        return new Version(p.getString(VERSION, null), p.getString(LINKAPP, null), p.getString(INFO, null),
                p.getString(URI, null), p.getString(CERT_API, null), p.getString(CERT_REMMIT, null),
                nusantaraCustomerSaveEndpoint, nusantaraFindDesaEndpoint, nusantaraCustomerInfoEndpoint,
                nusantaraListBankEndpoint, nusantaraInquiryAccountEndpoint, listAllPromoEndpoint,
                travelBookingScheduleEndpoint, travelCekScheduleEndpoint, kaiCekScheduleEndpoint,
                listStasiunEndpoint, menuAllEndpoint, cekStatusEndpoint,
                faqEndpoint, menuListTravelTujuanEndpoint, menuAgenTravelEndpoint,
                kursiScheduleEnpoint, menuGasEndpoint, kaiBookingScheduleEndpoint,
                listGameEndpoint, inquiryGameEndpoint, detailGameEndpoint,
                deleteMessageEndpoint, detailMessageEndpoint, transferNusantaraEndpoint, termsEndpoint,
                kaiBookingEndpoint, travelBookingEndpoint, unipinPaymentEndpoint, purchaseDevPulsaEndpoint, kewajibanEndpoint,
                purchasePulsaEndpoint, listDenomEndpoint, listProviderEndpoint, denomEndpoint,
                messageEndpoint, tvkabelEndpoint, paymentEndpoint, inquiryEndpoint,
                menuTelcoEndpoint, menuPdamEndpoint, menuPbbEndpoint, menuFinanceEndpoint,
                tokenfcmEndpoint, loginEndpoint, mainMenuEndpoint, depositRequestEndpoint,
                detilDepositRequestEndpoint, listDepositRequestEndpoint,
                nondepositRequestEndpoint, profileEndpoint,
                changePasswordEndpoint, debitKreditEndpoint,
                pantauanSetorEndpoint, reportDetilEndpoint, rekapPerUserEndpoint);
    }

    /**
     * Creates a random UUID on the first call and saves it; every later call returns that stored
     * value until the app's data is cleared.
     */
    public String loadUniqueDevice() {
        String unique = prefs().getString(UNIQUE, null);
        if (unique == null) {
            unique = UUID.randomUUID().toString();
            prefs().edit().putString(UNIQUE, unique).apply();
        }
        return unique;
    }

    /** What sign-in stores: the credentials the requests carry and the agent's data. */
    public void saveLogin(String username, String password, User user) {
        // user must be non-null. A null balance is stored as 0, so loadDataUser always reads an
        // int.
        prefs().edit()
                .putString(USERNAME, username)
                .putString(PASSWORD, password)
                .putString(IDPP, user.getIdpp())
                .putString(IDSETOR, user.getIdsetor())
                .putInt(SALDO, user.getSaldo() == null ? 0 : user.getSaldo())
                .apply();
    }

    /**
     * Signed in means a username is stored: saveLogin sets it and logout removes it.
     */
    public boolean isLoggedIn() {
        return prefs().getString(USERNAME, null) != null;
    }

    public String loadUserPass() {
        // Joined as "username|password"; when not signed in, the result is the text "null|null"
        // rather than null.
        return prefs().getString(USERNAME, null) + "|" + prefs().getString(PASSWORD, null);
    }

    public User loadDataUser() {
        SharedPreferences p = prefs();
        return new User(p.getString(USERNAME, null), p.getString(IDPP, null), p.getString(IDSETOR, null), p.getInt(SALDO, 0));
    }

    /**
     * A null balance leaves the stored value unchanged.
     */
    public void updateSaldo(Integer saldo) {
        if (saldo != null) {
            prefs().edit().putInt(SALDO, saldo).apply();
        }
    }

    public void saveTokenFCM(String token) {
        prefs().edit().putString(TOKEN_FCM, token).apply();
    }

    public String loadTokenFCM() {
        return prefs().getString(TOKEN_FCM, null);
    }

    public void saveStatePromo(String state) {
        prefs().edit().putString(STATE_PROMO, state).apply();
    }

    public String loadStatePromo() {
        // Reads "hide" until saveStatePromo runs, the same value that logout writes back.
        return prefs().getString(STATE_PROMO, "hide");
    }

    public boolean isFirstRun() {
        return prefs().getBoolean(FIRSTRUN, true);
    }

    public void saveFirstRun(boolean firstRun) {
        prefs().edit().putBoolean(FIRSTRUN, firstRun).apply();
    }

    /** The printer kind and the printer's "name\naddress", as "kind|printer"; an unset part reads "null". */
    public void saveSettingData(String jenis, String printer) {
        prefs().edit().putString(JENISPRINTER, jenis).putString(PILIHPRINTER, printer).apply();
    }

    public String getSettingData() {
        return prefs().getString(JENISPRINTER, null) + "|" + prefs().getString(PILIHPRINTER, null);
    }

    /** Clears the agent's data and opens sign-in. */
    public void logout() {
        // Removes only the session keys; the device id, version info, push token, first-run flag
        // and printer settings remain.
        prefs().edit()
                .remove(USERNAME).remove(PASSWORD).remove(IDPP).remove(IDSETOR).remove(SALDO)
                .putString(STATE_PROMO, "hide")
                .apply();
        Intent intent = new Intent(mCtx, LoginActivity.class);
        // NEW_TASK is required because the application context is not an activity. CLEAR_TASK
        // drops the existing back stack, so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mCtx.startActivity(intent);
    }
}
