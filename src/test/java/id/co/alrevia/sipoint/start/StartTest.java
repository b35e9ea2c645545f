/*
 * Covers the entry screens under Robolectric: the splash screen's first-run tutorial, forwarding
 * of a signed-in agent, the update offer for a newer server version, sign-in and the idle
 * sign-out, a refused password, and the registration form. Tests share one Application and its
 * SharedPrefManager. They follow navigation by reading the intents that each activity, or the
 * application itself, has started.
 */
package id.co.alrevia.sipoint.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.auth.LoginActivity;
import id.co.alrevia.sipoint.ui.auth.RegistrasiActivity;
import id.co.alrevia.sipoint.ui.auth.SplashScreenActivity;
import id.co.alrevia.sipoint.ui.home.MenuActivity;
import stubserver.Backend;

/** Start, sign-in and sign-out, registration form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static Intent waitForStarted(Activity activity) {
        // peek leaves the intent queued while the wait polls, and get then removes it so that
        // later checks do not see it again.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTutorialThenSignIn() {
        TestSupport.backend();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("Versi 4.0.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The first-run flag stays set until the tutorial's positive button is pressed.
        assertTrue(SharedPrefManager.getInstance(app).isFirstRun());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
        assertFalse(SharedPrefManager.getInstance(app).isFirstRun());
        Version version = SharedPrefManager.getInstance(app).loadVersion();
        // The stored version splits the menu address into a base uri and an endpoint, and joined
        // they must equal the backend's base URL plus Content/menu_new.
        assertEquals(TestSupport.backend().baseUrl() + "Content/menu_new", version.getUri() + version.getMainMenuEndpoint());
    }

    @Test
    public void storedAgentGoesStraightToMenu() {
        TestSupport.signIn(app);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With an agent already stored, the splash goes to MenuActivity instead of LoginActivity.
        assertEquals(MenuActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionOffersUpdate() {
        TestSupport.signIn(app);
        Backend backend = Backend.start();
        // 4.1.0 is newer than the app's 4.0.0 shown by the splash test, which triggers the update
        // dialog, and the finally block resets it even if an assertion fails.
        backend.version = "4.1.0";
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Versi 4.1.0 sudah tersedia. Perbarui aplikasi untuk melanjutkan.",
                    ((TextView) dialog.findViewById(R.id.costume_dialog_title)).getText().toString());
            dialog.findViewById(R.id.update).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The update button opens the store page for the app's package through a market: URI.
            assertEquals("market://details?id=id.co.alrevia.sipoint", store.getDataString());
        } finally {
            backend.version = "4.0.0";
        }
    }

    private Activity typeAndSignIn(String password) {
        // Signing in and then logging out leaves the app signed out, and the loop empties every
        // intent queued on the application so later checks see only new ones.
        TestSupport.signIn(app);
        SharedPrefManager.getInstance(app).logout();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("agen01");
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void signInStoresAgentAndOpensMenu_signOutClearsIt() {
        Activity login = typeAndSignIn("rahasia1");
        assertEquals(MenuActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        // The username and password are stored joined by "|".
        assertEquals("agen01|rahasia1", prefs.loadUserPass());
        // The stored user carries agen01's balance of 1,000,000 and its LKT001 id.
        assertEquals(1000000, (int) prefs.loadDataUser().getSaldo());
        assertEquals("LKT001", prefs.loadDataUser().getIdpp());

        // the idle timer's sign-out, as BaseActivity runs it
        RegistrasiActivity screen = Robolectric.buildActivity(RegistrasiActivity.class).setup().get();
        // Calling the sign-out directly must clear the login flag and start LoginActivity, which
        // is read from the application and not from the screen.
        screen.onSessionLogout();
        assertFalse(prefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity login = typeAndSignIn("salah");
        // More than one dialog must have been shown, so the latest is a later dialog than the
        // first one shown after tapping login.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() > 1);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Username atau password salah",
                ((TextView) error.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertFalse(SharedPrefManager.getInstance(app).isLoggedIn());
        // A refused sign-in starts no activity from the login screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationLinkAndShowPassword() {
        TestSupport.backend();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_registrasi).performClick();
        // The link only starts RegistrasiActivity, so the form is built separately below to test
        // its checkbox.
        assertEquals(RegistrasiActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        Activity form = Robolectric.buildActivity(RegistrasiActivity.class).setup().get();
        EditText password = form.findViewById(R.id.registrasi_input_password);
        CheckBox show = form.findViewById(R.id.registrasi_show_password);
        show.performClick();
        // Checking the box removes the password masking, and a second click brings it back.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
