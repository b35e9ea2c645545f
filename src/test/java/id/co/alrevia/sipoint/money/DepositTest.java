/*
 * Drives the deposit top-up screens against the stub backend after MoneyScreens signs in before
 * each test. open builds TopUpSaldoActivity, in obligation mode when a status is given, and waits
 * for its ticket list adapter. request types an amount, taps the button and returns the next
 * started intent, or null once a newer dialog replaces the loading one. The returned intent then
 * builds TopUpSummaryActivity so its amounts, bank list and copy button can be checked.
 */
package id.co.alrevia.sipoint.money;

import static id.co.alrevia.sipoint.money.MoneyScreens.texts;
import static id.co.alrevia.sipoint.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.ui.menu.topup.TopUpSaldoActivity;
import id.co.alrevia.sipoint.ui.menu.topup.TopUpSummaryActivity;

/** Deposit request with its transfer instructions, the ticket list, obligations. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        MoneyScreens.signIn();
    }

    @Test
    public void depositRequestShowsTheUniqueAmountAndHowToTransferIt() {
        Intent opened = request(open(null), "500000");
        assertEquals(TopUpSummaryActivity.class.getName(), opened.getComponent().getClassName());
        int total = opened.getIntExtra("total", 0);
        // The total must be above the requested 500000 but below 501000.
        assertTrue(String.valueOf(total), total > 500000 && total < 501000);

        TopUpSummaryActivity summary = Robolectric.buildActivity(TopUpSummaryActivity.class, opened).setup().get();
        assertEquals("Rp 500.000", text(summary, R.id.deposit));
        assertEquals(String.valueOf(opened.getIntExtra("tiket", 0)), text(summary, R.id.tiketDeposit));
        // Formats the total as the screen shows it: %,d groups thousands with commas in a
        // comma-grouping locale, then the commas become dots, e.g. 500123 becomes 500.123.
        String rupiah = String.format("%,d", total).replace(',', '.');
        assertEquals("Rp " + rupiah, text(summary, R.id.totalDeposit));
        assertEquals("* Silahkan transfer sejumlah Rp " + rupiah + " ke salah satu rekening berikut.", text(summary, R.id.text));

        ViewGroup banks = summary.findViewById(R.id.exp);
        assertTrue(texts(banks).contains("123-456-7890"));
        assertFalse(texts(banks).contains("Pilih menu Transfer ke rekening Bank Nusa."));
        // Bank rows start collapsed. Clicking the first one shows its transfer steps, and its copy
        // button puts the account number without dashes on the clipboard and shows a toast.
        View firstBank = banks.getChildAt(0);
        firstBank.performClick(); // opens the transfer steps
        assertTrue(texts(banks).toString(), texts(banks).contains("Pilih menu Transfer ke rekening Bank Nusa."));
        firstBank.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Nomor rekening sudah dicopy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestIsListedAfterwardsAndOpensAgain() {
        Intent first = request(open(null), "275000");
        TopUpSaldoActivity list = open(null);
        RecyclerView tickets = list.findViewById(R.id.rvTiketAktif);
        until(() -> tickets.getChildCount() > 0);
        String total = String.format("%,d", first.getIntExtra("total", 0)).replace(',', '.');
        // The newest request is the list's first child, whose first text joins nominal, total and
        // status under aligned labels.
        List<String> newest = texts(tickets.getChildAt(0));
        assertTrue(newest.toString(), newest.get(0).contains("Nominal        : Rp 275.000\nTotal Bayar    : Rp " + total
                + "\nStatus Deposit : WAITING"));

        // Tapping the ticket finishes the list and starts the summary again with the same ticket
        // and total.
        tickets.getChildAt(0).performClick();
        until(() -> list.isFinishing());
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(first.getIntExtra("tiket", 0), again.getIntExtra("tiket", -1));
        assertEquals(first.getIntExtra("total", 0), again.getIntExtra("total", -1));
    }

    @Test
    public void aRefusedRequestClosesTheLoadingAndSaysWhy() {
        TopUpSaldoActivity screen = open(null);
        // 5000 is refused with the minimum-amount message. request returns null because no screen
        // was started, and every other shown dialog, the loading one included, must be closed.
        assertNull(request(screen, "5000"));
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nominal deposit minimal Rp 10.000", error.getContentText());
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d != error) assertFalse(d.isShowing());
        }
    }

    @Test
    public void obligationModePaysTheOutstandingAmountWithBanksOnly() {
        TopUpSaldoActivity screen = open(1);
        EditText amount = screen.findViewById(R.id.nominal);
        // In obligation mode the amount is filled with the outstanding 150000 and locked.
        // Requesting without typing sends tipe "nondeposit", and the summary then hides its
        // deposit breakdown.
        until(() -> !amount.isEnabled());
        assertEquals("150000", amount.getText().toString());
        assertEquals("Bayar Kewajiban", text(screen, R.id.topUp));

        Intent opened = request(screen, null);
        assertEquals("nondeposit", opened.getStringExtra("tipe"));
        TopUpSummaryActivity summary = Robolectric.buildActivity(TopUpSummaryActivity.class, opened).setup().get();
        assertEquals(View.GONE, summary.findViewById(R.id.summary_linear).getVisibility());
        assertTrue(texts(summary.findViewById(R.id.exp)).contains("0987-65-4321"));
    }

    /** Opens the top-up screen (obligation mode when status is 1) once its list has arrived. */
    private TopUpSaldoActivity open(Integer status) {
        Intent intent = new Intent(app, TopUpSaldoActivity.class);
        if (status != null) intent.putExtra("status_loket", status);
        TopUpSaldoActivity screen = Robolectric.buildActivity(TopUpSaldoActivity.class, intent).setup().get();
        // The ticket list's adapter is set asynchronously, so the screen is returned only once it
        // exists.
        until(() -> ((RecyclerView) screen.findViewById(R.id.rvTiketAktif)).getAdapter() != null);
        return screen;
    }

    /** Types the amount (unless null), taps the button, and returns the screen it opens, or null after an error. */
    private static Intent request(TopUpSaldoActivity screen, String amount) {
        if (amount != null) ((EditText) screen.findViewById(R.id.nominal)).setText(amount);
        screen.findViewById(R.id.topUp).performClick();
        // The dialog current right after the tap is taken as the loading one. Waiting until a
        // screen has started or a newer dialog appears covers both success and error, and
        // getNextStartedActivity then returns null in the error case.
        final android.app.Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != loading);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
