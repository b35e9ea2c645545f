package id.co.alrevia.sipoint.bills;

import static id.co.alrevia.sipoint.TestSupport.until;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;

/** Helpers of the bills tests: list pickers, dialogs and their texts. */
final class Bills {
    private Bills() {
    }

    /** Waits until the loading dialog that the screen opened is gone (its request answered). */
    static void loaded() {
        // The dialog is captured before waiting, so a dialog opened later does not count. With no
        // dialog at all, this returns at once.
        final Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> loading == null || !loading.isShowing());
    }

    /** Taps the field that opens a list dialog, then the row with this label. */
    static void pick(Activity screen, int field, String label) {
        screen.findViewById(field).performClick();
        TestSupport.pick(label);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The dialog fragment shown under this tag, once it is on screen. */
    static DialogFragment dialog(FragmentActivity screen, String tag) {
        until(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            // A non-null view means onCreateView has run.
            return f != null && f.getView() != null;
        });
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms the payment question (MaterialDialog) that the pay button asks. */
    static void confirmPayment() {
        // The first dialog may still be the loading one. The wait lasts until the showing dialog
        // has a positive button.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
    }

    /** Every text shown under the view (for the message sheets and alerts). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Buttons and edit fields count too, and empty texts are kept.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
