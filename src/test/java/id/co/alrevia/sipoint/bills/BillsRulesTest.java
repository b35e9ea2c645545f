/*
 * Checks bill rules end to end against the local test backend: the token inquiry total, a payment
 * larger than the balance, a customer number the server does not know, and the gas screen's
 * product check. A refused step must leave no inquiry dialog fragment and start no receipt screen.
 * A short balance must also leave the agent's balance unchanged. The screen helpers and the pay
 * flow come from Bills and BillsPaymentTest.
 */
package id.co.alrevia.sipoint.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity;
import id.co.alrevia.sipoint.ui.menu.product.payment.ProductActivity;
import stubserver.Agent;

/** The rules bill payments rest on: what an inquiry totals, a short balance, an unknown customer. */
@RunWith(RobolectricTestRunner.class)
public class BillsRulesTest {

    @Test
    public void tokenInquiryTotalsTheNominalPlusTheAdminFee() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProductActivity screen = BillsPaymentTest.open(ProductActivity.class, "pln");
        Bills.type(screen, R.id.nomor, "14012345678");
        // The nominal 20.000 plus a 2,500 admin fee gives the 22.500 checked in the dialog.
        Bills.pick(screen, R.id.num_produk, "20.000");
        screen.findViewById(R.id.button_level_payment).performClick();

        View dialog = Bills.dialog(screen, "prepaid").requireView();
        assertTrue(Bills.text(dialog, R.id.firstData).contains("R1/1300"));
        assertEquals("Rp 22.500", Bills.text(dialog, R.id.tvTotalTagihan));
    }

    @Test
    public void paymentBeyondTheBalanceIsRefused() {
        // The second seed agent is used because its balance, 5,000, is below the 217,500 bill.
        Agent agent = TestSupport.signIn(RuntimeEnvironment.getApplication(), "agen02", "rahasia2");
        ProductActivity screen = BillsPaymentTest.open(ProductActivity.class, "telco");
        Bills.loaded();
        Bills.pick(screen, R.id.produk, "HALO");
        Bills.type(screen, R.id.nomor, "081234500001");
        screen.findViewById(R.id.button_level_payment).performClick();

        View dialog = Bills.dialog(screen, "telco").requireView();
        assertEquals("Rp 217.500", Bills.text(dialog, R.id.tvTotalTagihan));
        dialog.findViewById(R.id.btn_positif).performClick();
        Bills.confirmPayment();
        // The refusal is a SweetAlertDialog whose content text is the balance message; until keeps
        // the looper running while the pay request is answered.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Saldo tidak mencukupi".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        assertEquals(5000, agent.saldo);
        // With the payment refused, no activity was started, so no receipt intent exists.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unknownCustomerNumberIsReported() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        ProductActivity screen = BillsPaymentTest.open(ProductActivity.class, "pdam");
        Bills.loaded();
        Bills.pick(screen, R.id.produk, "PDAM KOTA SEMARANG");
        Bills.type(screen, R.id.nomor, "0100999999");
        screen.findViewById(R.id.button_level_payment).performClick();

        assertTrue(Bills.texts(Bills.dialog(screen, "dialog").requireView())
                .contains("Nomor pelanggan 0100999999 tidak ditemukan"));
        // The server's refusal shows only the message dialog, and the inquiry dialog under the tag
        // "pdam" is never added.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("pdam"));
    }

    @Test
    public void gasProductMustBePickedBeforeTheInquiry() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        NewProductActivity gas = BillsPaymentTest.open(NewProductActivity.class, "GAS");
        Bills.loaded();
        Bills.type(gas, R.id.noMeter, "0301234567");
        // The assertion follows the click without waiting, so the product check must set its error
        // during the click itself.
        gas.findViewById(R.id.beli).performClick();
        assertEquals("Pilih Produk Gas", ((EditText) gas.findViewById(R.id.produk)).getError().toString());
        assertNull(gas.getSupportFragmentManager().findFragmentByTag("GAS"));
    }

    @Test
    public void refusedGasInquiryShowsJustTheMessage() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        NewProductActivity screen = BillsPaymentTest.open(NewProductActivity.class, "GAS");
        Bills.loaded();
        Bills.pick(screen, R.id.produk, "PGN GAS NEGARA");
        Bills.type(screen, R.id.noMeter, "0309999999");
        // The server does not know this number, so as in the pdam case only the message dialog
        // appears and no "GAS" fragment is added.
        screen.findViewById(R.id.beli).performClick();

        assertTrue(Bills.texts(Bills.dialog(screen, "dialog").requireView())
                .contains("Nomor pelanggan 0309999999 tidak ditemukan"));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("GAS"));
    }
}
