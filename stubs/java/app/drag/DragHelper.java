// Stand-in for androidx ViewDragHelper as the side-sheet code uses it: continueSettling says
// whether the view is still moving to its target.
package app.drag;

import android.widget.OverScroller;

public final class DragHelper {
    private final OverScroller scroller;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Only reports whether the view is still settling; ViewDragHelper also moves the captured view
     * and goes idle when done.
     */
    public boolean continueSettling() {
        return scroller.computeScrollOffset() && !scroller.isFinished();
    }
}
