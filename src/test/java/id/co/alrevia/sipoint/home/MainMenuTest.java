/*
 * Exercises the main menu against the stub backend, each test signing in through Home.openMenu.
 * The home page lists balance, deposit and product tiles and refreshes the balance from the
 * backend. The bottom bar switches to the inbox and account pages, and product tiles start their
 * screens. The account page's logout dialog signs out, and so do more than 50 and up to 61 seconds
 * without user interaction.
 */
package id.co.alrevia.sipoint.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.ui.auth.LoginActivity;
import id.co.alrevia.sipoint.ui.home.AllProduct;
import id.co.alrevia.sipoint.ui.home.MenuActivity;
import id.co.alrevia.sipoint.ui.menu.product.payment.ProductActivity;
import id.co.alrevia.sipoint.ui.menu.remittance.ActivityRemittance;
import stubserver.Backend;

/** The main menu (home page, inbox page, account page) and signing out from it. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuShowsAgentProductsInboxAndAccount() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        List<String> home = Home.texts(Home.page(menu, 0));
        // The home page's shown texts must include the balance figures and every product tile; the
        // list goes into the failure message so a mismatch shows what was there.
        assertTrue(home.toString(), home.containsAll(List.of("Rp 1.000.000", "ID Setor: STR001", "Rp 150.000",
                "Isi Ulang", "Tagihan", "Dompet Digital", "Pulsa", "PLN", "OVO", "Kereta Api")));

        // Lowering the stub's stored balance to 900000 and tapping refresh must fetch it again;
        // the wait ends once the page shows it with dot thousands separators.
        Backend.start().store.agent("agen01").saldo = 900000;
        Home.page(menu, 0).findViewById(R.id.button_refresh).performClick();
        TestSupport.waitFor(() -> Home.texts(Home.page(menu, 0)).contains("Rp 900.000"));

        Home.page(menu, 0).findViewById(R.id.search_produk).performClick();
        // The search button starts AllProduct and passes the product data as a JSON string extra
        // that carries the agent's id_loket field.
        Intent products = shadowOf(menu).getNextStartedActivity();
        assertEquals(AllProduct.class.getName(), products.getComponent().getClassName());
        assertTrue(products.getStringExtra("produk").contains("\"id_loket\":\"LKT001\""));

        View nav = menu.findViewById(R.id.main_bottom_nav_view);
        Home.tap(nav, "Pesan");
        // Tapping Pesan moves the pager to page 1; its messages load asynchronously, hence the
        // wait before checking them.
        assertEquals(1, ((ViewPager) menu.findViewById(R.id.main_view_pager)).getCurrentItem());
        TestSupport.waitFor(() -> Home.texts(Home.page(menu, 1)).contains("Top up saldo berhasil"));
        assertTrue(Home.texts(Home.page(menu, 1)).containsAll(List.of("10-12-2026",
                "Promo akhir tahun", "Dari: Tim Promo", "14:05", "Dari: Admin SiPoint")));

        Home.tap(nav, "Akun");
        // Akun moves the pager to page 2, whose texts include the agent's details and the account
        // menu entries.
        assertEquals(2, ((ViewPager) menu.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertTrue(Home.texts(Home.page(menu, 2)).containsAll(List.of("Loket Maju Jaya", "(LKT001)",
                "Cek Status Transaksi", "Mutasi Saldo", "Setting Printer", "Ganti Password", "Keluar")));
    }

    @Test
    public void productTileOpensItsScreen() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        // Each tap starts one activity, and getNextStartedActivity consumes it, so the next check
        // sees the following tap's intent. PLN and PDAM both open ProductActivity and are told
        // apart by the menu extra, Remittance opens its own screen, and the menu itself stays
        // open.
        Home.tap(Home.page(menu, 0), "PLN");
        Intent pln = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), pln.getComponent().getClassName());
        assertEquals("pln", pln.getStringExtra("menu"));
        Home.tap(Home.page(menu, 0), "PDAM");
        assertEquals("pdam", shadowOf(menu).getNextStartedActivity().getStringExtra("menu"));
        Home.tap(Home.page(menu, 0), "Remittance");
        assertEquals(ActivityRemittance.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void logoutOnAccountPageSignsOut() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        Home.tap(menu.findViewById(R.id.main_bottom_nav_view), "Akun");
        // The logout entry opens a confirmation dialog; its Keluar button clears the session, and
        // the start of LoginActivity is recorded on the application.
        Home.page(menu, 2).findViewById(R.id.logout_title).performClick();
        Home.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Keluar");
        assertFalse(SharedPrefManager.getInstance(app).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMinuteWithoutTouchSignsOut() {
        MenuActivity menu = Home.openMenu("agen01", "rahasia1");
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        // The interaction at 50 s restarts the idle timer. 50 s later the session still holds, but
        // 11 s more, 61 s after the touch, signs out and starts LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        menu.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(prefs.isLoggedIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(prefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
