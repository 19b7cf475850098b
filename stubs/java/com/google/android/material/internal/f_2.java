// Stand-in for Material's NavigationMenuPresenter header, separator and subheader view holders
// (R8 name).
package com.google.android.material.internal;

import android.view.View;

public final class f_2 extends o_2 {
    public f_2(View view) {
        super(view);
    }
}
