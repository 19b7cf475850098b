// Stand-in for Material's NavigationMenuPresenter.NormalViewHolder (R8 name): the holder of a menu
// item row.
package com.google.android.material.internal;

import android.view.View;

public final class n_2 extends o_2 {
    public n_2(View view) {
        super(view);
    }
}
