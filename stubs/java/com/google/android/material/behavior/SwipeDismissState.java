package com.google.android.material.behavior;

import android.view.View;

// Stand-in for the state that SwipeDismissBehavior keeps package-private (its swipe direction c0
// and dismiss listener Y), which its accessibility dismiss action reads: this behavior records
// them as they are set.
public class SwipeDismissState<V extends View> extends SwipeDismissBehavior<V> {
    public int c0 = SWIPE_DIRECTION_ANY;
    public OnDismissListener Y;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        c0 = direction;
    }

    @Override
    public void setListener(OnDismissListener listener) {
        super.setListener(listener);
        Y = listener;
    }
}
