package id.co.alrevia.sipoint.tickets;

import static id.co.alrevia.sipoint.TestSupport.find;
import static id.co.alrevia.sipoint.TestSupport.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import com.squareup.picasso.PicassoProvider;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;

/** Steps of the ticket screens as a user takes them: type, tap, pick from a list dialog, read. */
final class Steps {
    /**
     * Holds only static steps, so it is never instantiated.
     */
    private Steps() {
    }

    /** Signs agen01 in (returns the balance), with Picasso's provider started as the system does at app start. */
    static long signIn() {
        long saldo = TestSupport.signIn(RuntimeEnvironment.getApplication()).saldo;
        // Registering the provider gives Picasso the context it needs before any screen loads
        // images through it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return saldo;
    }

    /**
     * The whole text is set in one call, not key by key, so text watchers on the field see a
     * single change.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread. Replies from other threads are
        // not covered, which is why callers wait with until().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a picker field and the row with this label in the list dialog it opens. */
    static void pick(View root, int id, String label) {
        tap(root, id);
        TestSupport.pick(label);
    }

    /** The labels a picker field offers (the dialog is closed again). */
    static java.util.List<String> options(View root, int id) {
        tap(root, id);
        // Assumes the tap opened its list dialog synchronously, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        java.util.List<String> out = new java.util.ArrayList<>();
        // The cast requires the dialog's adapter items to be Strings.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((String) list.getAdapter().getItem(i));
        // Closed so the dialog does not stay over the screen for the next step.
        dialog.dismiss();
        return out;
    }

    /** Taps the date field and sets this date in the date picker. */
    static void date(View root, int id, LocalDate date) {
        tap(root, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0 and LocalDate from 1, so March (3) becomes 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The chosen date reaches the field only through the positive button's listener, so the
        // button is clicked rather than just updating the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next date (today or later) that falls on this ISO day of week (1 = Monday). */
    static LocalDate next(int dayOfWeek) {
        // The search starts at tomorrow, so the result is 1 to 7 days ahead and never today. For
        // example, on a Tuesday next(2) returns the Tuesday a week later.
        LocalDate d = LocalDate.now().plusDays(1);
        while (d.getDayOfWeek().getValue() != dayOfWeek) d = d.plusDays(1);
        return d;
    }

    /** The fragment under this tag once its view is up. */
    static Fragment shown(FragmentActivity activity, String tag) {
        until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // All three must hold so that requireView() on the returned fragment cannot throw.
            return f != null && f.getView() != null && f.isResumed();
        });
        // Looked up again because the fragment found inside the lambda cannot be returned from it.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The title of the message sheet the screens show on a refused request. */
    static String sheet(FragmentActivity activity) {
        return text(shown(activity, "dialog").requireView(), R.id.costume_dialog_title);
    }

    /** Waits for the list's rows, then returns the row views laid out. */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Advances the main looper by 100 ms so delayed posts run. The wait that follows ensures
        // rows are laid out, otherwise findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** Taps the row at this adapter position. */
    static void tapRow(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A row that is not laid out (for example, off screen) has no holder, so it cannot be
        // tapped.
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the confirming button of the payment question (MaterialDialog) on top. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button id comes from the MaterialDialog library's own resources, not the app's.
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
