package id.co.alrevia.sipoint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;
import stubserver.Agent;
import stubserver.Backend;

/** Test helper: the backend stand-in, a signed-in agent as the sign-in screen stores it, and waiting on Volley. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in with its seed agents, and clears the app's singletons left from an earlier test's application. */
    public static Backend backend() {
        for (String[] s : new String[][]{{"id.co.alrevia.sipoint.library.SharedPrefManager", "mInstance"},
                {"id.co.alrevia.sipoint.library.AppComponent", "instance"},
                {"id.co.alrevia.sipoint.library.MySingleton", "mInstance"},
                {"id.co.alrevia.sipoint.library.LibraryPackageManager", "mInstance"}}) {
            try {
                Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // the content providers a device creates when the app starts (Picasso takes its context from its own)
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("id.co.alrevia.sipoint.com.squareup.picasso");
        Backend backend = Backend.start();
        backend.store.reset();
        return backend;
    }

    /** Stores the server's version settings and the agent the way the splash and sign-in screens do. */
    public static Agent signIn(Context context, String username, String password) {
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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
