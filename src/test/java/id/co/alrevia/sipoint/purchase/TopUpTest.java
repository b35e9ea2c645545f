/*
 * Drives the DANA top-up screen under Robolectric against the Backend server, with agen01 signed
 * in through Purchases. One test goes from the typed phone number through the denomination grid,
 * the inquiry dialog tagged "tagihan" and the pay prompt to the PaymentActivity intent and the
 * debited balance. The other swaps in an empty denomination answer and expects the number to be
 * flagged as wrong.
 */
package id.co.alrevia.sipoint.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductTagihanActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Agent;
import stubserver.Backend;
import stubserver.PurchaseApi;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void topsUpDanaFromTheDenominationGridToTheReceipt() {
        Application app = RuntimeEnvironment.getApplication();
        Agent agent = Purchases.signIn("agen01", "rahasia1");
        // The title checked below comes from the "menu" extra, and the icon URL is built from the
        // running backend's base URL.
        Intent intent = new Intent(app, ProductTagihanActivity.class).putExtra("menu", "dana")
                .putExtra("icon", Backend.start().baseUrl() + "img/dana.png");
        ProductTagihanActivity screen = Robolectric.buildActivity(ProductTagihanActivity.class, intent).setup().get();
        assertEquals("DANA", screen.getSupportActionBar().getTitle().toString());

        ((EditText) screen.findViewById(R.id.nomor)).setText("081234567890");
        GridView grid = screen.findViewById(R.id.gridView);
        // The grid is only made visible once denominations arrive for the typed number, so the
        // test waits before counting rows.
        TestSupport.until(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("DANA 50.000", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.nominal)).getText().toString());
        assertEquals("DANA", ((TextView) screen.findViewById(R.id.tvProduk)).getText().toString());

        // Clicks position 1, the DANA 50.000 row checked above, with id 1 and no view.
        grid.performItemClick(null, 1, 1);
        TestSupport.until(() -> screen.getSupportFragmentManager().findFragmentByTag("tagihan") != null);
        DialogFragment inquiry = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tagihan");
        TestSupport.until(() -> inquiry.getView() != null);
        // A 50.000 product totals Rp 51.000, so 1.000 is charged above its face value.
        assertEquals("Rp 51.000", ((TextView) inquiry.requireView().findViewById(R.id.tvTotalTagihan)).getText().toString());
        inquiry.requireView().findViewById(R.id.btn_positif).performClick();
        TestSupport.until(() -> Purchases.latestShows("Lanjutkan pembelian"));
        Purchases.tap("Bayar");

        // The one-slot array lets the polling lambda keep the intent it takes, because
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        TestSupport.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("infoStruk").contains("PRODUK  : DANA 50.000"));
        assertEquals("081234567890", next[0].getStringExtra("idpel"));
        // agen01 starts at 1,000,000, so paying the 51,000 total must leave 949,000.
        assertEquals(1000000 - 51000, agent.saldo);
    }

    @Test
    public void numberAnsweredWithNoProductIsTakenAsWrong() {
        Application app = RuntimeEnvironment.getApplication();
        Purchases.signIn("agen01", "rahasia1");
        Backend backend = Backend.start();
        // Replaces the denomination route with a success answer that carries the balance but an
        // empty "datas" list.
        backend.route("Content/denom", req -> {
            com.google.gson.JsonObject o = Backend.ok();
            o.addProperty("saldo", req.agent.saldo);
            o.add("datas", new com.google.gson.JsonArray());
            return o;
        });
        try {
            ProductTagihanActivity screen = Robolectric.buildActivity(ProductTagihanActivity.class,
                    new Intent(app, ProductTagihanActivity.class).putExtra("menu", "dana")
                            .putExtra("icon", backend.baseUrl() + "img/dana.png")).setup().get();
            EditText nomor = screen.findViewById(R.id.nomor);
            nomor.setText("081234567890");
            TestSupport.until(() -> nomor.getError() != null);
            assertEquals("Nomor yang anda masukan salah", nomor.getError().toString());
            assertEquals(View.GONE, screen.findViewById(R.id.gridView).getVisibility());
        } finally {
            // Runs even when an assertion fails, so the Content/denom change above is always
            // followed by PurchaseApi.register on the same backend.
            PurchaseApi.register(backend);
        }
    }
}
