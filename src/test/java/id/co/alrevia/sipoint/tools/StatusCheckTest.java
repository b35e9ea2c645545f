/*
 * Tests the transaction status check on CetakUlangActivity. The first test stores a paid bill
 * straight into the Backend store. It opens the payment receipt screen, which posts a
 * notification, and follows that notification into the check screen with the customer number
 * prefilled. The lookup must open PaymentActivity in cekstatus mode with the same receipt, and a
 * reprint from there must send the exact bytes to the paired printer. Two further tests cover a
 * lookup that finds nothing and a product field whose list was refused. checkStatus is the shared
 * form-filling path, and refund gives back the amount the payment took.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.menu.tools.CetakUlangActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;
import stubserver.Backend;
import stubserver.Trx;

@RunWith(RobolectricTestRunner.class)
public class StatusCheckTest {
    private Agent agent;
    /**
     * Left null by the tests that pay nothing, so refund adds nothing back for them.
     */
    private Trx paid;

    /**
     * Adds the paid total back to the agent's saldo so that later tests see the balance they
     * started with.
     */
    @After
    public void refund() {
        if (paid != null) agent.saldo += paid.total; // the stand-in is shared by all tests of the run
    }

    @Test
    public void statusCheckFindsThePaidBillAndReprintsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        agent = TestSupport.signIn(app);
        // Backend.start gives the one running server, so the bill goes into the same store the app
        // queries; the receipt uses "|" between lines.
        paid = Backend.start().store.pay(agent, "TELE-PLN-POSTPAID", "PLN Pascabayar", "512345678901", 150000, 2500,
                "STRUK PEMBAYARAN PLN|IDPEL : 512345678901|TOTAL : Rp 152.500");
        String receipt = paid.receipt;
        // the receipt screen after the payment posts a notification; tapping it opens the status check
        Robolectric.buildActivity(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("cek", "payment")
                .putExtra("infoStruk", receipt.replace("|", "\r\n")).putExtra("response", paid.id)
                .putExtra("idpel", paid.idpel)).setup();
        // The test takes the first notification as the one the receipt screen posted.
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The check screen is opened with the intent saved inside the notification's
        // PendingIntent, as a tap would deliver it.
        CetakUlangActivity check = Robolectric.buildActivity(CetakUlangActivity.class,
                shadowOf(note.contentIntent).getSavedIntent()).setup().get();
        assertEquals("512345678901", ((EditText) check.findViewById(R.id.idpel)).getText().toString());
        // A null number keeps the one prefilled from the notification's intent.
        Intent found = checkStatus(check, "PLN Pascabayar", null);
        assertEquals(PaymentActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("cekstatus", found.getStringExtra("cek"));
        // The receipt must come back with its "|" separators turned into \r\n, the same text the
        // payment screen was given.
        assertEquals(receipt.replace("|", "\r\n"), found.getStringExtra("infoStruk"));

        // reprint on the printer chosen in the printer setting
        Screens.Printer printer = Screens.pairPrinter("Printer58", "00:11:22:AA:BB:CC");
        // Saves the printer choice directly, in the same type and name-newline-MAC form that
        // PrinterSettingTest sees the settings screen keep.
        SharedPrefManager.getInstance(app).saveSettingData("Termal", "Printer58\n00:11:22:AA:BB:CC");
        // The intent the lookup produced is reused to open the receipt screen it asked for.
        PaymentActivity receiptScreen = Robolectric.buildActivity(PaymentActivity.class, found).setup().get();
        receiptScreen.findViewById(R.id.cetak).performClick();
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Berhasil Print".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        // Expected output: a three-byte prefix, then the receipt with \r\n breaks; getBytes() uses
        // the default charset, one byte per character for this ASCII text.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[]{27, 33, 1});
        expected.write(receipt.replace("|", "\r\n").getBytes());
        assertArrayEquals(expected.toByteArray(), printer.bytes.toByteArray());
    }

    @Test
    public void statusCheckThatFindsNothingShowsWhy() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        CetakUlangActivity check = Robolectric.buildActivity(CetakUlangActivity.class).setup().get();

        // A number the store does not hold must start no activity, so checkStatus gives null.
        assertNull(checkStatus(check, "PDAM Kota Semarang", "400000000009"));
        assertEquals("Transaksi tidak ditemukan", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void productFieldWithoutAProductListOpensNothing() {
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Every request now fails the password check in Backend.decode, so the product list
        // request is refused as well.
        agent.password = "diganti"; // changed on another device: the product list is refused
        CetakUlangActivity check = Robolectric.buildActivity(CetakUlangActivity.class).setup().get();
        // Waits for the warning that the refused product list brings up.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.WARNING_TYPE);
        check.findViewById(R.id.produk).performClick();
        // The latest dialog is still that warning, so tapping the product field opened no list.
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }

    /** Picks the product, types the number (if given), takes today's date and sends; returns the screen it opens. */
    private static Intent checkStatus(CetakUlangActivity check, String product, String idpel) {
        // Taken before any click: the latest dialog at this point is the one shown while the
        // product list loads.
        final android.app.Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.until(() -> !loading.isShowing()); // the product list has arrived
        check.findViewById(R.id.produk).performClick();
        TestSupport.pick(product);
        if (idpel != null) ((EditText) check.findViewById(R.id.idpel)).setText(idpel);
        // The date picker opens on its default date, and the positive button accepts it.
        check.findViewById(R.id.tanggal).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the date confirmation left queued on the main looper before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.print).performClick();
        // The dialog that appears on send is captured right away, so the wait below tracks that
        // one and not a later one.
        final android.app.Dialog sending = ShadowDialog.getLatestDialog();
        TestSupport.until(() -> !sending.isShowing());
        // Gives the activity the lookup started, or null when it started none.
        return shadowOf(check).getNextStartedActivity();
    }
}
