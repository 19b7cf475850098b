// Stand-in for Material's NavigationMenuPresenter as the merged adapter h_2 reads it (R8 names;
// the served material 1.4.0 keeps these fields private): the header view (Y), the menu (Z), the
// adapter (c0), the inflater (d0), the item click listener (A0) and the row styling values.
package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import menu.MenuItemModel;

public class p_2 {
    public LinearLayout Y;
    // The menu list (X), whether the top inset pads it when there is no header (v0) and the last
    // top inset applied (x0), as the navigation view's insets listener reads them.
    public androidx.recyclerview.widget.RecyclerView X;
    public boolean v0 = true;
    public int x0;
    public final Menu Z = new Menu();
    public h_2 c0;
    public LayoutInflater d0;
    public View.OnClickListener A0;
    // Subheader text appearance and color.
    public int e0;
    public ColorStateList f0;
    // Item text appearance, bold titles, text color, icon tint, background and ripple.
    public int g0;
    public boolean h0;
    public ColorStateList i0;
    public ColorStateList j0;
    public Drawable k0;
    public RippleDrawable l0;
    // Item horizontal and vertical padding, icon padding and icon size (applied when u0 is set).
    public int m0;
    public int n0;
    public int o0;
    public int p0;
    public boolean u0;
    // Separator left and right padding, subheader left and right padding.
    public int q0;
    public int r0;
    public int s0;
    public int t0;
    // Maximum title lines and the separator's vertical padding.
    public int w0;
    public int y0;

    // The menu's items, in order.
    public static final class Menu {
        private final ArrayList<MenuItemModel> items = new ArrayList<>();

        public ArrayList<MenuItemModel> getItemList() {
            return items;
        }
    }
}
