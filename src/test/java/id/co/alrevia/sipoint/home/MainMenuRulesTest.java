/*
 * Checks three rules of the main menu, each test opening it through Home.openMenu. The unread
 * badge on the bottom bar clears once the inbox tab is tapped, and agen02 gets no "0" badge. A
 * back press leaves only when it is repeated inside a two-second window. Daily promo alarms set a
 * stored promo state, and the next menu uses it up once.
 */
package id.co.alrevia.sipoint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.home.MenuActivity;

/** Rules of the main menu: unread badge, back twice to leave, promo alarms. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuRulesTest {
    /**
     * The Robolectric application, used to reach the alarm service and the preferences singleton.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unreadBadgeCountsUntilInboxIsOpened() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        View nav = menu.findViewById(R.id.main_bottom_nav_view);
        // agen01 starts with two unread messages, so the bar shows "2"; tapping Pesan must remove
        // that text.
        assertTrue(Home.texts(nav).contains("2"));
        Home.tap(nav, "Pesan");
        assertFalse(Home.texts(nav).contains("2"));

        MenuActivity other = Home.openMenu("agen02", "rahasia2");
        // For agen02 the bar must not show a "0" badge.
        assertFalse(Home.texts(other.findViewById(R.id.main_bottom_nav_view)).contains("0"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        // The first press only arms the exit and shows the hint text; the activity keeps running.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        TestSupport.waitFor(() -> Home.find(menu.getWindow().getDecorView(), "Tekan lagi untuk keluar") != null);
        // Advancing the main looper 2.1 s lets the two-second window lapse, so the next press arms
        // it again instead of leaving; only the press after that, inside the new window, finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void promoAlarmShowsPromoOnceOnNextMenu() throws PendingIntent.CanceledException {
        Home.openMenu("agen01", "rahasia1");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Set<Integer> hours = new TreeSet<>();
        // Each scheduled alarm is read back as its local hour of day and must repeat every day;
        // together the hours must be exactly 6, 9, 12, 15, 18 and 21.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
        assertEquals(Set.of(6, 9, 12, 15, 18, 21), hours);

        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        // Before any alarm fires, the stored promo state reads "hide".
        assertEquals("hide", prefs.loadStatePromo());
        // Sending the first alarm's PendingIntent and idling the looper delivers its broadcast,
        // after which the state reads "show".
        alarms.getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("show", prefs.loadStatePromo());

        // A menu built while the state is "show" adds the promo_dialog fragment and sets the state
        // back to "hide"; the third menu is awaited until its balance is shown, so its page has
        // loaded before the check that no promo dialog was added.
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("promo_dialog") != null);
        assertEquals("hide", prefs.loadStatePromo());
        MenuActivity third = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> Home.texts(third.findViewById(R.id.main_view_pager)).contains("Rp 1.000.000"));
        assertNull(third.getSupportFragmentManager().findFragmentByTag("promo_dialog"));
    }
}
