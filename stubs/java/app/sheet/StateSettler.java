// Stand-in for Material's side-sheet StateSettlingTracker (added after the served material 1.4.0):
// while pending, it re-posts itself until the sheet has settled at targetState.
package app.sheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateSettler {
    public final Object behavior;
    public int targetState;
    public boolean pending;

    public StateSettler(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settle(int state) {
        targetState = state;
        if (((SideSheetBehavior) behavior).g0 == null || !((SideSheetBehavior) behavior).g0.continueSettling()) {
            ((SideSheetBehavior) behavior).w(state);
        } else {
            pending = true;
        }
    }
}
