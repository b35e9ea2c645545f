package id.co.alrevia.sipoint.remittance;

import static id.co.alrevia.sipoint.TestSupport.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;

/** Steps of the remittance screens as a user takes them: type, pick from a list dialog, tap. */
final class Flow {
    private Flow() {
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Run the work the click posted (dialogs, fragment transactions) so the next step sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a picker field and the row with this label in the list dialog it opens (false: no such row). */
    static boolean pick(View root, int id, String label) {
        tap(root, id);
        // Take the dialog before pickRow so a miss can close the one this tap opened, leaving no
        // list dialog over the form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (TestSupport.pickRow(label)) return true;
        dialog.dismiss();
        return false;
    }

    /** The fragment under this tag once its view is up. */
    static Fragment shown(FragmentActivity activity, String tag) {
        until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment can be found by tag before its view exists or it is resumed; requireView
            // on it would throw.
            return f != null && f.getView() != null && f.isResumed();
        });
        // Look it up again because the lambda's local cannot leave the lambda.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Fills the identity step (sender or receiver form) for a person not yet saved, village looked up. */
    static void fillPerson(View form, String number, String name) {
        pick(form, R.id.jenis_identitas_remittance, "KTP");
        type(form, R.id.nomor_identitas_remittance, number);
        type(form, R.id.nama_identitas_remittance, name);
        type(form, R.id.tempat_identitas_remittance, "Bogor");
        // Day 7 is picked here; a later lookup shows it as "07".
        pick(form, R.id.tanggal_identitas_remittance, "7");
        pick(form, R.id.bulan_identitas_remittance, "MEI");
        pick(form, R.id.tahun_identitas_remittance, "1990");
        type(form, R.id.nomor_telpon_identitas_remittance, "081298765432");
        pick(form, R.id.status_kenegaraan_identitas_remittance, "WNI");
        type(form, R.id.pekerjaan_identitas_remittance, "Wiraswasta");
        type(form, R.id.alamat_identitas_remittance, "Jl. Kenanga No. 3");
        type(form, R.id.rt_identitas_remittance, "004");
        type(form, R.id.rw_identitas_remittance, "002");
        type(form, R.id.desa_identitas_remittance, "Karet Kuningan");
        // The village check fills the district. Waiting for it keeps the next tap from running
        // before the lookup answers.
        tap(form, R.id.cek_desa_identitas_remittance);
        until(() -> text(form, R.id.kecamatan_identitas_remittance).equals("SETIABUDI"));
    }

    /** Fills the funds step once the bank list has arrived, and asks for the inquiry. */
    static void fillFunds(View form, String bank, String account, String amount) {
        // Retry until the bank list has loaded. Each failed pick closes its dialog, so retries do
        // not stack dialogs.
        until(() -> pick(form, R.id.list_bank, bank));
        type(form, R.id.nomor_rek_remittance, account);
        type(form, R.id.nominal_dana_remittance, amount);
        type(form, R.id.tujuan_remittance, "biaya sekolah");
        pick(form, R.id.list_sumberdana, "GAJI");
        tap(form, R.id.button_proses_remittance);
    }

    /** The title of the message sheet the screens show on a refused request. */
    static String sheet(FragmentActivity activity) {
        // Refusals show a sheet tagged "dialog"; this waits until it is resumed.
        Fragment f = shown(activity, "dialog");
        return text(f.requireView(), R.id.costume_dialog_title);
    }

    static View content(Activity activity) {
        // The frame the remittance steps' fragments are swapped into.
        return activity.findViewById(R.id.remittance_frame);
    }
}
