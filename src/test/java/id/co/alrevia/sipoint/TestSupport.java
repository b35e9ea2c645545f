package id.co.alrevia.sipoint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;
import stubserver.Agent;
import stubserver.Backend;

/** Test helper: the backend stand-in, a signed-in agent as the sign-in screen stores it, waiting on Volley, list dialogs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in with its seed agents, and clears the app's singletons left from an earlier test's application. */
    public static Backend backend() {
        // These singletons keep the context of the application they were first built with.
        // Robolectric makes a new application for each test, so the static fields are cleared and
        // rebuilt. The class and field names must match the library classes.
        for (String[] s : new String[][]{{"id.co.alrevia.sipoint.library.SharedPrefManager", "mInstance"},
                {"id.co.alrevia.sipoint.library.AppComponent", "instance"},
                {"id.co.alrevia.sipoint.library.MySingleton", "mInstance"},
                {"id.co.alrevia.sipoint.library.LibraryPackageManager", "mInstance"}}) {
            try {
                Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                // A static field takes null as its target.
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // the content providers a device creates when the app starts (Picasso takes its context from its own)
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("id.co.alrevia.sipoint.com.squareup.picasso");
        Backend backend = Backend.start();
        // Resetting the store gives every test the seed agents with their starting balances.
        backend.store.reset();
        return backend;
    }

    /** Stores the server's version settings and the agent the way the splash and sign-in screens do. */
    public static Agent signIn(Context context, String username, String password) {
        // This runs backend() first, so prefs here come from a freshly built SharedPrefManager.
        // Call signIn before building any activity.
        Backend backend = backend();
        SharedPrefManager prefs = SharedPrefManager.getInstance(context);
        try {
            String json = new String(new URL(backend.baseUrl() + "version").openStream().readAllBytes(), StandardCharsets.UTF_8);
            prefs.saveVersion(new Gson().fromJson(json, Version.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Agent agent = backend.store.agent(username);
        prefs.saveLogin(username, password, new User(username, agent.idLoket, agent.idSetor, (int) agent.saldo));
        prefs.saveFirstRun(false);
        return agent;
    }

    public static Agent signIn(Context context) {
        return signIn(context, "agen01", "rahasia1");
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads), at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // idle() runs the queued tasks without moving the looper clock, so delayed tasks such
            // as animations never run here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so the last run still counts.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Like waitFor, but lets the main looper's clock run, so that dialog animations end. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked first, so when it already holds the looper is not run at all.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            // idleFor advances the looper clock by 50 ms, which lets delayed tasks and animations
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The first view of this type under the root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search in child order that includes the root itself. Returns null when no
        // view matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row with this label in the list dialog on top; false when it has no such row. */
    public static boolean pickRow(String label) {
        // The latest dialog must be showing a ListView, otherwise this throws.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are compared by the string form of each adapter item.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // With a null view, the position also serves as the row id. The idle below runs
                // the work the click posts.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** Like pickRow, but a missing row fails the test. */
    public static void pick(String label) {
        if (!pickRow(label)) throw new AssertionError("no row " + label);
    }
}
