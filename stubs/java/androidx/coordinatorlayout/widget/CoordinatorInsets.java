package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

// Bridge to CoordinatorLayout's package-private setWindowInsets (coordinatorlayout 1.1.0), which
// its own insets listener calls: it stores the insets, turns status-bar drawing on for a top inset
// and hands the insets to the children's behaviors.
public final class CoordinatorInsets {
    private CoordinatorInsets() {
    }

    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
