/*
 * Buys game top-ups and vouchers through the product screens under Robolectric, with the Steps
 * helpers signing in, tapping, typing and waiting for fragments. listed builds
 * ProductGameTopupActivity for a menu, searches its five-row list down to one game and returns the
 * intent the tap starts. open builds ProductGameDetailActivity from that intent, and pay taps
 * bayar in the inquiry fragment, confirms and returns the PaymentActivity intent. Tests check
 * inquiry and receipt text and the agent's balance in Backend's store.
 */
package id.co.alrevia.sipoint.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameDetailActivity;
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameTopupActivity;
import id.co.alrevia.sipoint.ui.payment.PaymentActivity;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void gameTopUpFromTheListToTheReceipt() {
        // Steps.signIn returns the balance before buying, and the debit check at the end uses it.
        long saldo = Steps.signIn();
        ProductGameDetailActivity detail = open("legend", "game");
        View screen = detail.getWindow().getDecorView();
        // Steps.rows gives the denomination list, and this game lists three denominations.
        RecyclerView denoms = Steps.rows(screen, R.id.rv_denom_game);
        assertEquals(3, denoms.getAdapter().getItemCount());
        // the game asks for user id and zone id only
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userid_game_detail).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zoneid_game_detail).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.username_game_detail).getVisibility());
        // The help icon opens a fragment tagged helper_game_dialog, and its button is tapped
        // before buying goes on.
        Steps.tap(screen, R.id.help_game_detail);
        Fragment help = Steps.shown(detail, "helper_game_dialog");
        assertEquals("Lihat petunjuk", Steps.text(help.requireView(), R.id.helper_game_title));
        Steps.tap(help.requireView(), R.id.helper_game_button);

        // Row 1 is the second denomination, and the 40,000 debit checked at the end comes from it.
        Steps.tapRow(denoms, 1);
        Steps.type(screen, R.id.userid_game_detail, "12345678");
        Steps.type(screen, R.id.zoneid_game_detail, "2001");
        Steps.tap(screen, R.id.beli);
        // The inquiry fragment is tagged with the product code and shows the account name
        // RizkyGamer found for user id 12345678 together with the 172 Diamonds item.
        Fragment inquiry = Steps.shown(detail, "TELE-UNIPIN-TOPUP");
        assertTrue(Steps.text(inquiry.requireView(), R.id.firstData).contains("RizkyGamer"));
        assertTrue(Steps.text(inquiry.requireView(), R.id.firstData).contains("172 Diamonds"));

        Intent receipt = pay(detail, inquiry);
        assertTrue(receipt.getStringExtra("infoStruk").contains("NAMA AKUN : RizkyGamer"));
        // The balance is read from Backend's store for agen01, not from the device.
        assertEquals(saldo - 40000, Backend.start().store.agent("agen01").saldo);
    }

    @Test
    public void voucherPurchase() {
        long saldo = Steps.signIn();
        ProductGameDetailActivity detail = open("unipin", "voucher");
        View screen = detail.getWindow().getDecorView();
        RecyclerView denoms = Steps.rows(screen, R.id.rv_denom_game);
        // Vouchers show no help icon, and buying one needs only a denomination, with no account
        // fields filled.
        assertEquals(View.GONE, screen.findViewById(R.id.help_game_detail).getVisibility());
        Steps.tapRow(denoms, 1);
        Steps.tap(screen, R.id.beli);
        Fragment inquiry = Steps.shown(detail, "TELE-UNIPIN-VOUCHER");

        Intent receipt = pay(detail, inquiry);
        assertTrue(receipt.getStringExtra("infoStruk").contains("PRODUK : UniPin 50.000"));
        // Only the label is checked, not the code value that follows it.
        assertTrue(receipt.getStringExtra("infoStruk").contains("KODE VOUCHER : "));
        assertEquals(saldo - 50000, Backend.start().store.agent("agen01").saldo);
    }

    @Test
    public void unknownGameAccountIsRefused() {
        Steps.signIn();
        ProductGameDetailActivity detail = open("legend", "game");
        View screen = detail.getWindow().getDecorView();
        Steps.rows(screen, R.id.rv_denom_game);
        // The server knows no account 99999999, so the request ends in a warning SweetAlertDialog
        // instead of the inquiry fragment.
        Steps.type(screen, R.id.userid_game_detail, "99999999");
        Steps.type(screen, R.id.zoneid_game_detail, "2001");
        Steps.tap(screen, R.id.beli);
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.WARNING_TYPE);
        assertEquals("Akun game tidak ditemukan", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("TELE-UNIPIN-TOPUP"));
    }

    @Test
    public void voucherWhoseDetailNeverArrivedBuysNothing() {
        Steps.signIn();
        Intent voucher = listed("unipin", "voucher");
        // the connection is gone when the voucher's detail is asked for
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        Version version = prefs.loadVersion();
        // Port 1 on the loopback address refuses connections, so the detail request fails while
        // the intent from the list is already in hand.
        version.setUri("http://127.0.0.1:1/");
        prefs.saveVersion(version);
        ProductGameDetailActivity detail = Robolectric.buildActivity(ProductGameDetailActivity.class, voucher).setup().get();
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); // no connection

        Steps.tap(detail.getWindow().getDecorView(), R.id.beli);
        // Tapping beli without a loaded detail must not add any NewInquiryDialog.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NewInquiryDialog));
    }

    /** Opens the game list from the menu, searches and taps the one row found. */
    private static ProductGameDetailActivity open(String search, String menu) {
        return Robolectric.buildActivity(ProductGameDetailActivity.class, listed(search, menu)).setup().get();
    }

    /** The game list from the menu, searched, and the one row found tapped: the detail screen it starts. */
    private static Intent listed(String search, String menu) {
        Application app = RuntimeEnvironment.getApplication();
        ProductGameTopupActivity list = Robolectric.buildActivity(ProductGameTopupActivity.class,
                new Intent(app, ProductGameTopupActivity.class).putExtra("menu", menu)).setup().get();
        View screen = list.getWindow().getDecorView();
        // The menu lists five entries before searching, and the search text must narrow the list
        // to exactly one.
        assertEquals(5, Steps.rows(screen, R.id.rv_list_game).getAdapter().getItemCount());
        Steps.type(screen, R.id.search_produk, search);
        RecyclerView found = Steps.rows(screen, R.id.rv_list_game);
        assertEquals(1, found.getAdapter().getItemCount());
        Steps.tapRow(found, 0);
        // Robolectric records the started intent instead of launching it, so the caller builds the
        // detail screen from the returned intent.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Pays from the inquiry dialog and returns the receipt screen it opens. */
    private static Intent pay(ProductGameDetailActivity detail, Fragment inquiry) {
        Steps.tap(inquiry.requireView(), R.id.bayar);
        // Steps.confirm answers the confirmation that follows bayar, and the receipt only starts
        // after that.
        Steps.confirm();
        TestSupport.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), receipt.getComponent().getClassName());
        return receipt;
    }
}
