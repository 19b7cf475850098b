/*
 * Immutable record of a popup window, its menu and its position; onItemHoverEnter finds an entry
 * by comparing its menu field by identity.
 */
package app.dispatch2;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class PopupMenuEntry {
    public final MenuPopupWindow host;
    public final MenuBuilder item;
    public final int position;

    public PopupMenuEntry(MenuPopupWindow host, MenuBuilder item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }
}
