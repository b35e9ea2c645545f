/*
 * Opens ProfileActivity as a signed-in agent, waits for the profile data to fill the name field,
 * and checks each shown field against the Agent record. It then checks that the ganti button adds
 * a PasswordDialog under the change_password tag.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.tools.PasswordDialog;
import id.co.alrevia.sipoint.ui.menu.tools.ProfileActivity;
import stubserver.Agent;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void showsTheOutletsProfileAndOpensThePasswordChange() {
        // The returned Agent supplies the expected values for every field below.
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView name = profile.findViewById(R.id.dataNama);
        // The fields are filled only once the data has arrived, so the test waits on the name
        // before reading any of them.
        TestSupport.until(() -> name.getText().length() > 0);

        assertEquals("Profile", profile.getSupportActionBar().getTitle().toString());
        assertEquals(agent.idLoket, ((TextView) profile.findViewById(R.id.dataID)).getText().toString());
        assertEquals(agent.name, name.getText().toString());
        // The ids do not match what they show: dataIdentity holds the address and dataEmail holds
        // the username.
        assertEquals(agent.address, ((TextView) profile.findViewById(R.id.dataIdentity)).getText().toString());
        assertEquals(agent.phone, ((TextView) profile.findViewById(R.id.dataHP)).getText().toString());
        assertEquals(agent.username, ((TextView) profile.findViewById(R.id.dataEmail)).getText().toString());

        profile.findViewById(R.id.ganti).performClick();
        // The fragment may be added after the click returns, hence the wait before the type check.
        TestSupport.until(() -> profile.getSupportFragmentManager().findFragmentByTag("change_password") != null);
        assertTrue(profile.getSupportFragmentManager().findFragmentByTag("change_password") instanceof PasswordDialog);
    }
}
