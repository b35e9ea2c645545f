package id.co.alrevia.sipoint.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import id.co.alrevia.sipoint.TestSupport;
import stubserver.Agent;

/** Helpers of the money tests: the texts a screen shows, picking a date. */
final class MoneyScreens {
    private MoneyScreens() {
    }

    /** Signs agen01 in; and starts Picasso's provider as the system does when the app starts. */
    static Agent signIn() {
        // Robolectric does not start content providers by itself, and Picasso needs its provider
        // before the screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    /** Every visible text under the view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree, so text inside hidden groups is never returned.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Sets the date in the date picker that is open and confirms it (month 1-12). */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 1-12 is shifted down by one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date callback and the reload it posts before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
