/*
 * Drives the password change through the profile screen against the Backend's Agent record. A
 * correct old password yields a success dialog whose confirm button starts LoginActivity, and
 * signing in there with the new password reaches MenuActivity and stores the new credentials. A
 * wrong old password yields a refusal and leaves the record's password as it was. changePassword
 * is the shared path: open the dialog fragment, fill its three fields, save, then wait past any
 * progress dialog for the answering one.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.auth.LoginActivity;
import id.co.alrevia.sipoint.ui.home.MenuActivity;
import id.co.alrevia.sipoint.ui.menu.tools.PasswordDialog;
import id.co.alrevia.sipoint.ui.menu.tools.ProfileActivity;
import stubserver.Agent;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Kept in a field rather than a local so that restorePassword resets the very Agent object the
     * test signed in as.
     */
    private Agent agent;

    /**
     * Runs after each test, failing ones included, so a changed password never reaches a later
     * test that signs in with rahasia1.
     */
    @After
    public void restorePassword() {
        agent.password = "rahasia1"; // the stand-in is shared by all tests of the run
    }

    @Test
    public void changedPasswordSignsOutAndIsTheOneThatSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Backend.decode compares each request's password against this object's password field, so
        // a change made through the app shows up here.
        agent = TestSupport.signIn(app);
        SweetAlertDialog done = changePassword("rahasia1", "baru12345");
        assertEquals("Sukses ganti password", done.getTitleText());
        // The confirm button's id comes from the SweetAlert library's R, not from the app's.
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Robolectric records the started intent instead of opening the screen, so the test reads
        // it from the application's shadow.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh LoginActivity is built by hand because the recorded intent is not run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("agen01");
        ((EditText) login.findViewById(R.id.login_password)).setText("baru12345");
        login.findViewById(R.id.login_button).performClick();
        // Waits for the login screen to finish, which happens only once the sign-in answer has
        // been handled.
        TestSupport.until(() -> login.isFinishing());
        Intent menu = shadowOf(login).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The credentials are kept as username|password, the same form as the ppid that
        // Backend.decode splits on its first "|".
        assertEquals("agen01|baru12345", SharedPrefManager.getInstance(app).loadUserPass());
    }

    @Test
    public void wrongOldPasswordChangesNothing() {
        agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        SweetAlertDialog refused = changePassword("bukanini1", "baru12345");
        assertEquals("Password lama tidak cocok", refused.getContentText());
        // The server-side record must still hold the old password after the refusal.
        assertEquals("rahasia1", agent.password);
    }

    /** Opens the change from the profile page, fills it in, saves; returns the dialog that answers. */
    private static SweetAlertDialog changePassword(String old, String fresh) {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.ganti).performClick();
        // The dialog fragment may be added after the click returns, so the helper waits for the
        // change_password tag before looking it up.
        TestSupport.until(() -> profile.getSupportFragmentManager().findFragmentByTag("change_password") != null);
        PasswordDialog dialog = (PasswordDialog) profile.getSupportFragmentManager().findFragmentByTag("change_password");
        ((EditText) dialog.requireView().findViewById(R.id.passLama)).setText(old);
        ((EditText) dialog.requireView().findViewById(R.id.passBaru)).setText(fresh);
        ((EditText) dialog.requireView().findViewById(R.id.passBaruKonfirmasi)).setText(fresh);
        // All three fields are filled first: the new password is typed twice, once into the
        // confirmation field.
        dialog.requireView().findViewById(R.id.save).performClick();
        // Once the dialog fragment is dismissed, getDialog gives null.
        TestSupport.until(() -> dialog.getDialog() == null);
        // A PROGRESS_TYPE alert may show while the request runs; waiting past it ensures that the
        // returned dialog is the answer, success or refusal.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
