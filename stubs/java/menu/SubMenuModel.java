// Stand-in for appcompat's SubMenuBuilder as the merged navigation-menu code reads it: the items
// of a submenu.
package menu;

import java.util.ArrayList;

public class SubMenuModel {
    public final ArrayList<MenuItemModel> items = new ArrayList<>();

    public MenuItemModel getItem(int index) {
        return items.get(index);
    }

    public boolean hasVisibleItems() {
        for (MenuItemModel item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
