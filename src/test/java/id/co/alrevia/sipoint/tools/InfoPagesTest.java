/*
 * Checks the pages reached from the account menu: terms, app info, rating, plus the web page
 * opened on its own. accountPage() signs in, hosts MenuFragment in a bare FragmentActivity and
 * waits for the other-menu list to lay out rows; tap() clicks the row whose title matches.
 * Robolectric only records started activities, so the terms test builds TermsActivity itself from
 * the recorded intent.
 */
package id.co.alrevia.sipoint.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.auth.TermsActivity;
import id.co.alrevia.sipoint.ui.auth.WebActivity;
import id.co.alrevia.sipoint.ui.home.MenuFragment;
import id.co.alrevia.sipoint.ui.menu.tools.AppInfoDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void termsPageShowsTheServersTerms() {
        FragmentActivity account = accountPage();
        tap(account, "Syarat & Kebijakan");
        Intent open = shadowOf(account).getNextStartedActivity();
        // The recorded intent is passed on so the terms screen gets what the menu put in it.
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, open).setup().get();
        TextView text = terms.findViewById(R.id.terms);
        // The terms text is empty until the reply arrives, hence the wait.
        TestSupport.waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().contains("Setiap transaksi memotong saldo deposit agen."));
        assertEquals("Syarat & Kebijakan", terms.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void appInfoShowsTheInstalledAndTheAnnouncedVersion() {
        FragmentActivity account = accountPage();
        // The announced version is read from the stored preferences before the dialog opens, so
        // the dialog is checked against what the app itself holds.
        Version announced = SharedPrefManager.getInstance(account).loadVersion();
        tap(account, "Tentang Aplikasi Kami");
        // The app info dialog may not be added at once, so the test waits for its tag.
        TestSupport.waitFor(() -> account.getSupportFragmentManager().findFragmentByTag("app_info_fragment") != null);
        AppInfoDialogFragment info = (AppInfoDialogFragment) account.getSupportFragmentManager().findFragmentByTag("app_info_fragment");

        assertEquals("Versi aplikasi 4.0.0", ((TextView) info.requireView().findViewById(R.id.app_version)).getText().toString());
        assertEquals("Versi terbaru " + announced.getVersion(), ((TextView) info.requireView().findViewById(R.id.latest_version)).getText().toString());
        assertEquals(announced.getInfo(), ((TextView) info.requireView().findViewById(R.id.version_info)).getText().toString());
    }

    @Test
    public void rateTheAppOpensTheStorePage() {
        FragmentActivity account = accountPage();
        tap(account, "Nilai Aplikasi Kami");
        // The rating item starts a view of the store page for the app's own package.
        assertEquals("market://details?id=id.co.alrevia.sipoint", shadowOf(account).getNextStartedActivity().getDataString());
    }

    @Test
    public void webPageShowsTheAddressUnderItsTitle() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // The web page is opened directly with a title and an address as extras, without the menu.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_title", "Promo").putExtra("web_url", "http://127.0.0.1:18080/promo/1.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("Promo", web.getSupportActionBar().getTitle().toString());
        // Robolectric's WebView shadow records the URL the page was asked to load; nothing is
        // fetched.
        assertEquals("http://127.0.0.1:18080/promo/1.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The account page (MenuFragment) of a signed-in agent. */
    private static FragmentActivity accountPage() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(PicassoProvider.class); // the menu's icons
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously so its views exist before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MenuFragment()).commitNow();
        // The menu rows are laid out later; tap only searches rows already attached.
        TestSupport.waitFor(() -> ((RecyclerView) host.findViewById(R.id.rv_other)).getChildCount() > 0);
        return host;
    }

    private static void tap(FragmentActivity account, String title) {
        RecyclerView other = account.findViewById(R.id.rv_other);
        // Only attached child views are searched, so an item not laid out is reported as missing.
        for (int i = 0; i < other.getChildCount(); i++) {
            TextView label = other.getChildAt(i).findViewById(R.id.title_menu);
            // contentEquals compares with the label's CharSequence, which need not be a String;
            // rows without a title view are skipped.
            if (label != null && title.contentEquals(label.getText())) {
                other.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
