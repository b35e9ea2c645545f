// Stand-in for the SpaceNavigationView library (com.luseen.spacenavigation), which the registry
// does not serve: one item of the bottom bar, a name and an icon.
package com.luseen.spacenavigation;

public class SpaceItem {
    private String itemName;
    private int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
