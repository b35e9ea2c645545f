/*
 * Gets the MainMenu.Menu found at the tapped row's current position in MenuAllProductAdapter.
 */
package id.co.alrevia.sipoint.adapter;

import id.co.alrevia.sipoint.model.MainMenu;

public interface OnItemClickListener {
    void onItemCLicked(MainMenu.Menu item);
}
