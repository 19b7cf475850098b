// Stand-in for Material's SideSheetBehavior (added after the served material 1.4.0): the drag
// helper that settles the sheet (g0), the sheet state (f0; 2 is settling) and w, which sets the
// state once settling ends.
package com.google.android.material.sidesheet;

import app.drag.DragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public DragHelper g0;
    public int f0 = 5;

    public void w(int state) {
        f0 = state;
    }
}
