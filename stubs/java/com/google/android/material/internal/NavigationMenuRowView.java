// Stand-in for the fields and the bind method the merged navigation-menu adapter uses on Material's
// NavigationMenuItemView (R8 names; the served material 1.4.0 keeps them private or lacks them):
// z0 shows the title bold, A0 is the title view, B0 the action area, b binds a menu item.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import menu.MenuItemModel;

public class NavigationMenuRowView extends NavigationMenuItemView {
    public boolean z0;
    public CheckedTextView A0;
    public FrameLayout B0;

    public NavigationMenuRowView(Context context) {
        super(context);
        A0 = new CheckedTextView(context);
    }

    public void b(MenuItemModel item) {
        setTitle(item.title);
        setIcon(item.getIcon());
        setCheckable(item.isCheckable());
        setChecked(item.isChecked());
        setEnabled(item.isVisible());
        A0.setText(item.title);
        A0.setTypeface(null, z0 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
