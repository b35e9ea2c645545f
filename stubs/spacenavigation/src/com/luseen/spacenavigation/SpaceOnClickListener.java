// Stand-in for the SpaceNavigationView library (com.luseen.spacenavigation): what the bottom bar
// reports when the centre button or an item is tapped.
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
