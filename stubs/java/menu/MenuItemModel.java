// Stand-in for appcompat's MenuItemImpl as the merged navigation-menu code reads it (its fields
// are not public): one menu item, its group, its title, icon, check state and submenu.
package menu;

import android.graphics.drawable.Drawable;

public class MenuItemModel {
    public final int groupId;
    public CharSequence title;
    public SubMenuModel subMenu;
    private Drawable icon;
    private boolean checkable;
    private boolean checked;
    private boolean exclusiveCheckable;
    private boolean visible = true;

    public MenuItemModel(int groupId, CharSequence title) {
        this.groupId = groupId;
        this.title = title;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets only this item, unlike appcompat, which unchecks its exclusive group.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExclusiveCheckable(boolean exclusive) {
        this.exclusiveCheckable = exclusive;
    }

    public boolean isVisible() {
        return visible;
    }
}
