/*
 * Wraps one menu item as a row of h_2's mode-0 list; b flags icon-space rows.
 */
package com.google.android.material.internal;

import menu.MenuItemModel;

public final class l_2 implements j_2 {
    public boolean b;
    public final MenuItemModel a;

    public l_2(MenuItemModel menuItem) {
        this.a = menuItem;
    }
}
