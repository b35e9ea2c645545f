package id.co.alrevia.sipoint.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.TestSupport;
import id.co.alrevia.sipoint.adapter.FragmentAdapter;
import id.co.alrevia.sipoint.ui.home.MenuActivity;

/** Test helpers for the main menu: sign in, open it and wait for the home page, read and tap texts. */
final class Home {
    private Home() {
    }

    /**
     * Returns once the home page shows counter id LKT001 or LKT002, so an agent with any other
     * counter would time out here.
     */
    static MenuActivity openMenu(String username, String password) {
        TestSupport.signIn(RuntimeEnvironment.getApplication(), username, password);
        // a device creates the manifest's providers at start; Robolectric on first use (Picasso's)
        Robolectric.setupContentProvider(PicassoProvider.class);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TestSupport.waitFor(() -> texts(menu.findViewById(R.id.main_view_pager)).contains("ID Loket: LKT001")
                || texts(menu.findViewById(R.id.main_view_pager)).contains("ID Loket: LKT002"));
        return menu;
    }

    /** Texts of the shown TextViews under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view and everything under it are skipped, so hidden badges or texts never count
        // as present.
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the text; null when none.
     * Unlike texts, visibility is not checked.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The same search as find, but only a TextView that is itself clickable matches.
     */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the clickable view with this text, else the nearest clickable parent of the text. */
    static void tap(View root, String text) {
        View view = clickable(root, text);
        if (view == null)
            view = find(root, text);
        // Walks up from a plain label to the row or button that holds it. If no view has the text,
        // view is null here and the test fails with an exception.
        while (!view.isClickable())
            view = (View) view.getParent();
        view.performClick();
    }

    /** The view of page i of the menu (0 home, 1 inbox, 2 account). */
    static View page(MenuActivity menu, int i) {
        ViewPager pager = menu.findViewById(R.id.main_view_pager);
        // Page order is the adapter's item order.
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }
}
