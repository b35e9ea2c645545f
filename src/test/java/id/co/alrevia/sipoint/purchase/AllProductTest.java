/*
 * Checks the all-products screen: it lists every product from the main menu, filters by search
 * text and opens the chosen product's screen. open() signs in, fetches the main-menu answer
 * through Purchases.mainMenu and passes it as the "produk" extra, as the home page does. Rows are
 * read only after their view holders are bound, because the RecyclerView lays them out lazily.
 */
package id.co.alrevia.sipoint.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.ui.home.AllProduct;
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductPulsa;
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductTagihanActivity;

@RunWith(RobolectricTestRunner.class)
public class AllProductTest {

    private AllProduct open() {
        Application app = RuntimeEnvironment.getApplication();
        Purchases.signIn("agen01", "rahasia1");
        Intent intent = new Intent(app, AllProduct.class).putExtra("produk", Purchases.mainMenu(app));
        return Robolectric.buildActivity(AllProduct.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only once that position is laid out, so the wait comes before
        // reading it.
        TestSupport.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsEveryProductAndASearchedOneOpensItsScreen() {
        AllProduct screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_allproducts);
        // The stub's main menu holds 23 products, and the full list shows every one of them.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("Pulsa", title(list, 0));

        ((EditText) screen.findViewById(R.id.search_produk)).setText("dana");
        // The filter runs after the text changes, so the test waits until exactly one match
        // remains.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("DANA", title(list, 0));
        row(list, 0).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductTagihanActivity.class.getName(), next.getComponent().getClassName());
        // The chosen product's screen receives the lower-case menu key and the URL of its icon.
        assertEquals("dana", next.getStringExtra("menu"));
        assertTrue(next.getStringExtra("icon").endsWith("img/dana.png"));
    }

    @Test
    public void searchIgnoresCaseMatchesPartOfTheTitleAndEmptyTextShowsAll() {
        AllProduct screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_allproducts);
        EditText search = screen.findViewById(R.id.search_produk);

        search.setText("PaY");
        // "PaY" matches three titles regardless of case and at any place in the title, such as
        // "SHOPEEPAY" and "Go-Pay\n(Customer)".
        TestSupport.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("SHOPEEPAY", title(list, 0));
        assertEquals("Go-Pay\n(Customer)", title(list, 1));

        search.setText("zzz");
        // Text that matches nothing leaves an empty list rather than keeping the previous matches.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 0);

        search.setText("");
        // Clearing the search restores all 23 rows, and the first row is again Pulsa, which opens
        // ProductPulsa.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 23);
        row(list, 0).performClick();
        assertEquals(ProductPulsa.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
