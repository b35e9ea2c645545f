/*
 * Helpers shared by the purchase tests for signing in, reading dialog texts, tapping dialog
 * buttons and fetching the main-menu answer. latestShows and tap both work on the most recently
 * created dialog and search its decor view tree. tap idles the main looper after the click, so
 * whatever the click posts has run before the test continues. mainMenu makes the same API request
 * the home page makes and blocks with until() until the answer arrives.
 */
package id.co.alrevia.sipoint.purchase;

import static id.co.alrevia.sipoint.TestSupport.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import stubserver.Agent;

/** Helpers of the purchase tests: reading and tapping dialogs. */
final class Purchases {
    private Purchases() {
    }

    /** Signs the agent in, with Picasso's provider started as the system does when the app starts. */
    static Agent signIn(String username, String password) {
        // The provider is set up before signing in, so that Picasso is initialised as it would be
        // when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return TestSupport.signIn(RuntimeEnvironment.getApplication(), username, password);
    }

    /** Every text shown under the view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Only a TextView's own visibility is checked; the children of a hidden group are still
        // visited.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean latestShows(String text) {
        Dialog d = latest();
        // False while no dialog exists or after the latest one is dismissed; the texts are joined
        // with newlines so a phrase can be searched across views.
        return d != null && d.isShowing() && String.join("\n", texts(d.getWindow().getDecorView())).contains(text);
    }

    /** Taps the view of the top dialog whose text is this label (a dialog button). */
    static void tap(String label) {
        // Depth-first search that returns the first view whose whole text equals the label.
        View v = withText(latest().getWindow().getDecorView(), label);
        // Lists what the dialog does show, so a failed tap names the labels that were available.
        if (v == null) throw new AssertionError("no " + label + " in " + texts(latest().getWindow().getDecorView()));
        v.performClick();
        // Runs the work the click posted on the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The main-menu answer the home page hands to the all-products screen (extra "produk"). */
    static String mainMenu(Context context) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(context);
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        // Uses the certificate, base URI and endpoint from the stored version data, and a device
        // header built from the stored unique device id.
        MySingleton.getInstance(context).apiRequest(prefs.loadVersion().getCert_api(),
                prefs.loadVersion().getUri() + prefs.loadVersion().getMainMenuEndpoint(),
                "tele-android-" + prefs.loadUniqueDevice() + "-indonesia", prefs.loadUserPass(), "",
                answer::set, error -> {
                    // Any error fails the test immediately instead of leaving until() to wait for
                    // an answer that never comes.
                    throw new AssertionError(error);
                });
        // The answer arrives on a callback, so the test waits until the reference has been set.
        until(() -> answer.get() != null);
        return answer.get().toString();
    }
}
