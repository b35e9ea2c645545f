/*
 * Exercises buying phone credit on the ProductPulsa screen against the stub backend: a successful
 * purchase, a provider with no denominations, and a balance that is too small. buy() walks the
 * screen in the only order that works: wait for the provider to be prefilled, pick it to load its
 * denominations, choose a denomination if the default differs, type the number, press the button,
 * then confirm the dialog with "Bayar". The agent signed in decides the starting balance: agen01
 * holds 1.000.000 and agen02 holds 5.000.
 */
package id.co.alrevia.sipoint.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductPulsa;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class PulsaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the phone-credit screen, picks Telkomsel, types the number and confirms "Beli". */
    private ProductPulsa buy(String denom, String number) {
        // The icon URL is built from the stub server's base URL, so it resolves against the
        // running stub.
        Intent intent = new Intent(app, ProductPulsa.class).putExtra("menu", "pulsa")
                .putExtra("icon", Backend.start().baseUrl() + "img/pulsa.png");
        ProductPulsa screen = Robolectric.buildActivity(ProductPulsa.class, intent).setup().get();
        EditText provider = screen.findViewById(R.id.product_pulsa_provider);
        // The provider field is filled in only after the provider list loads; clicking earlier
        // would find nothing to pick.
        TestSupport.until(() -> "Telkomsel".equals(provider.getText().toString()));
        provider.performClick();
        TestSupport.pick("Telkomsel");
        EditText denomField = screen.findViewById(R.id.product_pulsa_denom);
        // Picking a provider fetches its denominations, after which the field becomes visible and
        // is filled with a default.
        TestSupport.until(() -> denomField.getVisibility() == View.VISIBLE && denomField.length() > 0);
        // Only opens the picker when the wanted denomination is not already the default.
        if (!denom.equals(denomField.getText().toString())) {
            denomField.performClick();
            TestSupport.pick(denom);
        }
        ((EditText) screen.findViewById(R.id.product_pulsa_nomor)).setText(number);
        screen.findViewById(R.id.product_pulsa_button).performClick();
        // The button first opens a confirmation dialog; nothing is debited until "Bayar" is
        // tapped.
        TestSupport.until(() -> Purchases.latestShows("Lanjutkan pembelian"));
        Purchases.tap("Bayar");
        return screen;
    }

    @Test
    public void buysPhoneCreditAndShowsTheReceiptWithTheBalanceFallen() {
        Agent agent = Purchases.signIn("agen01", "rahasia1");
        ProductPulsa screen = buy("Telkomsel 10.000", "081234567890");
        // A Telkomsel 10.000 voucher costs Rp 11.500 in total.
        assertEquals("RP 11.500,-", ((TextView) screen.findViewById(R.id.product_pulsa_content_total)).getText().toString());

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started Intent back to the test.
        TestSupport.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("payment", next[0].getStringExtra("cek"));
        assertEquals("081234567890", next[0].getStringExtra("idpel"));
        String struk = next[0].getStringExtra("infoStruk");
        // Receipt lines end with CRLF, so each check includes the "\r\n".
        assertTrue(struk, struk.contains("PRODUK  : Telkomsel 10.000\r\n"));
        assertTrue(struk, struk.contains("TOTAL   : Rp 11.500\r\n"));
        // 1.000.000 − 11.500 = 988.500 remains on the stub's side.
        assertEquals(1000000 - 11500, agent.saldo);
        // This is the agent's only transaction, stored under the product code TSEL10.
        assertEquals("TSEL10", Backend.start().store.trx(agent).get(0).product);
        // The screen still carries its own ProductPulsa intent after the receipt screen has been
        // started.
        assertEquals(ProductPulsa.class.getName(), screen.getIntent().getComponent().getClassName());

        PaymentActivity receipt = Robolectric.buildActivity(PaymentActivity.class, next[0]).setup().get();
        assertEquals(struk, ((TextView) receipt.findViewById(R.id.struk)).getText().toString());
        assertEquals("PAYMENT", ((TextView) receipt.findViewById(R.id.txt)).getText().toString());
        // The saved user data learns the new balance in a later update, so the test waits for
        // 988.500 instead of reading it at once.
        TestSupport.until(() -> SharedPrefManager.getInstance(app).loadDataUser().getSaldo() == 1000000 - 11500);
    }

    @Test
    public void providerWithoutDenominationsSellsNothingOfTheOneBefore() {
        Agent agent = Purchases.signIn("agen01", "rahasia1");
        // Unlike buy(), this intent carries no "menu" extra.
        ProductPulsa screen = Robolectric.buildActivity(ProductPulsa.class, new Intent(app, ProductPulsa.class)
                .putExtra("icon", Backend.start().baseUrl() + "img/pulsa.png")).setup().get();
        EditText provider = screen.findViewById(R.id.product_pulsa_provider);
        EditText denomField = screen.findViewById(R.id.product_pulsa_denom);
        TestSupport.until(() -> "Telkomsel".equals(provider.getText().toString()));
        provider.performClick();
        TestSupport.pick("Telkomsel");
        TestSupport.until(() -> denomField.getVisibility() == View.VISIBLE && denomField.length() > 0);
        provider.performClick();
        // Switching to Smartfren, which has no denominations, shows "Produk tidak tersedia" and
        // hides the field that showed Telkomsel's choices.
        TestSupport.pick("Smartfren");
        TestSupport.until(() -> Purchases.latestShows("Produk tidak tersedia"));
        assertEquals(View.GONE, denomField.getVisibility());

        ((EditText) screen.findViewById(R.id.product_pulsa_nomor)).setText("081234567890");
        screen.findViewById(R.id.product_pulsa_button).performClick();
        TestSupport.until(() -> Purchases.latestShows("Lanjutkan pembelian"));
        Purchases.tap("Bayar");
        // Without a denomination the server answers "Produk tidak dikenal", and the balance stays
        // 1.000.000.
        TestSupport.until(() -> Purchases.latestShows("Produk tidak dikenal"));
        assertEquals(1000000, agent.saldo);
    }

    @Test
    public void aShortBalanceIsRefusedAndNothingIsDebited() {
        Agent agent = Purchases.signIn("agen02", "rahasia2");
        ProductPulsa screen = buy("Telkomsel 5.000", "081234567890");
        // agen02 holds only 5.000, and the server refuses the 5.000 voucher with "Saldo tidak
        // mencukupi".
        TestSupport.until(() -> Purchases.latestShows("Saldo tidak mencukupi"));
        // A refused purchase opens no receipt screen, and the stub records no transaction.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(5000, agent.saldo);
        assertTrue(Backend.start().store.trx(agent).isEmpty());
    }
}
