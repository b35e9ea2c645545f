/*
 * Drives three bill payments through their screens against the test backend. In each, a signed-in
 * agent types a customer number, runs the inquiry, checks the inquiry dialog's total, then pays
 * and confirms. The test then checks the receipt intent and the agent's balance on the server
 * side. Two tests ask again for the bill just paid and expect a message dialog instead of a new
 * inquiry. BillsRulesTest also uses open and pay.
 */
package id.co.alrevia.sipoint.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity;
import id.co.alrevia.sipoint.ui.menu.product.payment.ProductActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;

/** Bill payments through their screens: inquiry, the inquiry dialog, pay, receipt. */
@RunWith(RobolectricTestRunner.class)
public class BillsPaymentTest {

    /**
     * The icon extra that every opened screen gets; it points at the local test server.
     */
    static final String ICON = "http://127.0.0.1:18080/icon_android/bill.png";

    static <T extends Activity> T open(Class<T> type, String menu) {
        Application app = RuntimeEnvironment.getApplication();
        // a device creates the manifest's providers at start; Robolectric on first use (Picasso.get() needs its own)
        app.getContentResolver().acquireContentProviderClient("id.co.alrevia.sipoint.com.squareup.picasso");
        // setup() takes the activity through create, start and resume, so its views exist and
        // onCreate has run when this returns.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("menu", menu).putExtra("icon", ICON)).setup().get();
    }

    /** Pays through the dialog's pay button and its confirmation; returns the receipt screen's intent. */
    static Intent pay(Activity screen, View dialog, int payButton) {
        dialog.findViewById(payButton).performClick();
        Bills.confirmPayment();
        // A one-slot array carries the intent out of the lambda, because a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // Polling with until lets dialog animations and Volley answers run until the receipt
        // screen is started.
        TestSupport.until(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("payment", started[0].getStringExtra("cek"));
        return started[0];
    }

    @Test
    public void plnBillIsPaidAndItsReceiptShown() {
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProductActivity screen = open(ProductActivity.class, "pln");

        // a 12-digit number is a postpaid customer
        Bills.type(screen, R.id.nomor, "512345678901");
        assertEquals("Pascabayar", Bills.text(screen.getWindow().getDecorView(), R.id.produk));
        screen.findViewById(R.id.button_level_payment).performClick();

        View dialog = Bills.dialog(screen, "postpaid").requireView();
        assertTrue(Bills.text(dialog, R.id.firstData).contains("SITI AMINAH"));
        // Two rows, one per billed month, matching the two amounts summed below.
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rc_inq)).getAdapter().getItemCount());
        // two months: 120.000 + 3.000 late fee + 2.500 admin, 135.000 + 2.500 admin
        assertEquals("Rp 263.000", Bills.text(dialog, R.id.tvTotalTagihan));

        Intent receipt = pay(screen, dialog, R.id.btn_positif);
        // The agent object reflects the server's balance: the seed balance of 1,000,000 less the
        // 263,000 paid leaves 737,000.
        assertEquals(1000000 - 263000, agent.saldo);
        assertEquals("512345678901", receipt.getStringExtra("idpel"));
        PaymentActivity shown = Robolectric.buildActivity(PaymentActivity.class, receipt).setup().get();
        String struk = Bills.text(shown.getWindow().getDecorView(), R.id.struk);
        assertTrue(struk, struk.contains("SITI AMINAH") && struk.contains("Total Bayar : Rp 263.000"));
    }

    @Test
    public void pdamBillIsPaidOnce() {
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProductActivity screen = open(ProductActivity.class, "pdam");
        // The product list comes from a request, so the loading dialog must close before a product
        // can be picked.
        Bills.loaded();
        Bills.pick(screen, R.id.produk, "PDAM KOTA SEMARANG");
        Bills.type(screen, R.id.nomor, "0100234567");
        screen.findViewById(R.id.button_level_payment).performClick();

        View dialog = Bills.dialog(screen, "pdam").requireView();
        assertTrue(Bills.text(dialog, R.id.firstData).contains("530-561"));
        // This 144,000 total is also what leaves the balance below, taking 1,000,000 down to
        // 856,000.
        assertEquals("Rp 144.000", Bills.text(dialog, R.id.tvTotalTagihan));
        Intent receipt = pay(screen, dialog, R.id.btn_positif);
        assertTrue(receipt.getStringExtra("infoStruk").contains("HENDRA WIJAYA"));
        assertEquals(1000000 - 144000, agent.saldo);

        // the paid bill is not billed again
        screen.findViewById(R.id.button_level_payment).performClick();
        // The refusal comes as a message dialog tagged "dialog", and its texts include the
        // server's sentence for a paid bill.
        assertTrue(Bills.texts(Bills.dialog(screen, "dialog").requireView())
                .contains("Tagihan pelanggan 0100234567 sudah lunas"));
    }

    @Test
    public void gasBillIsPaid() {
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication());
        NewProductActivity screen = open(NewProductActivity.class, "GAS");
        Bills.loaded();
        Bills.pick(screen, R.id.produk, "PGN GAS NEGARA");
        Bills.type(screen, R.id.noMeter, "0301234567");
        screen.findViewById(R.id.beli).performClick();

        View dialog = Bills.dialog(screen, "GAS").requireView();
        assertTrue(Bills.text(dialog, R.id.firstData).contains("ANDI KURNIAWAN"));
        assertEquals("Rp 100.500", Bills.text(dialog, R.id.totalTagihan));
        // The gas dialog has its own pay button id, bayar, instead of the btn_positif used by the
        // other dialogs.
        Intent receipt = pay(screen, dialog, R.id.bayar);
        assertEquals("0301234567", receipt.getStringExtra("idpel"));
        // The balance falls by exactly the dialog's total: 1,000,000 less 100,500 leaves 899,500.
        assertEquals(1000000 - 100500, agent.saldo);

        // the paid bill is refused with just the server's message
        screen.findViewById(R.id.beli).performClick();
        assertTrue(Bills.texts(Bills.dialog(screen, "dialog").requireView())
                .contains("Tagihan pelanggan 0301234567 sudah lunas"));
    }
}
