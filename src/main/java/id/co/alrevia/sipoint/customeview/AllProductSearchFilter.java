/*
 * Filters the product menus for the search box. performFiltering runs on a worker thread and
 * builds a new list of matches from filterList. publishResults then puts that list into the
 * adapter's menuTagihan and redraws. filterList itself is not changed here, so every search starts
 * from the full set.
 */
package id.co.alrevia.sipoint.customeview;

import android.widget.Filter;

import id.co.alrevia.sipoint.adapter.MenuAllProductAdapter;
import id.co.alrevia.sipoint.model.MainMenu;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search over the all-products list: keeps the products whose title holds the typed text (any
 * case) and hands them to the adapter; an empty text gives the whole list back.
 */
public class AllProductSearchFilter extends Filter {

    private final MenuAllProductAdapter adapter;
    private final ArrayList<MainMenu.Menu> filterList;

    public AllProductSearchFilter(MenuAllProductAdapter adapter, ArrayList<MainMenu.Menu> filterList) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<MainMenu.Menu> found = new ArrayList<>();
        // Text and titles are both trimmed or lower-cased with the root locale, so "  Pulsa "
        // matches a title "Paket pulsa".
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        // The loop reads a copy taken at this point rather than the list itself.
        for (MainMenu.Menu menu : new ArrayList<>(filterList)) {
            // A menu with a null title is kept only when the search text is empty.
            if (text.isEmpty() || (menu.getTitle() != null
                    && menu.getTitle().toLowerCase(Locale.ROOT).contains(text))) {
                found.add(menu);
            }
        }
        results.count = found.size();
        results.values = found;
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter receives the result list itself, not a copy.
        adapter.menuTagihan = (ArrayList<MainMenu.Menu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
