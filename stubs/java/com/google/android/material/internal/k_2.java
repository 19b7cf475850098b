// Stand-in for Material's NavigationMenuPresenter.NavigationMenuSeparatorItem (R8 name): a
// separator row with its top (a) and bottom (b) padding.
package com.google.android.material.internal;

public final class k_2 implements j_2 {
    public final int a;
    public final int b;

    public k_2(int paddingTop, int paddingBottom) {
        this.a = paddingTop;
        this.b = paddingBottom;
    }
}
