/*
 * Outline strategy for a NavigationView that installs a RoundedOutlineProvider with the value 2 at
 * construction. On applyOutline it sets clip-to-outline to the inverse of the inherited
 * clipEnabled flag and invalidates either the whole view or only its outline.
 */
package app.ui.outline;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import app.ui.provider.RoundedOutlineProvider;

/**
 * Applies the outline without adjusting the bounds.
 */
public final class RectOutlineHelper extends OutlineStrategy {

    public RectOutlineHelper(NavigationView view) {
        installOutline(view);
    }

    private void installOutline(View view) {
        view.setOutlineProvider(new RoundedOutlineProvider(
                2,
                this
        ));
    }

    @Override
    public final void applyOutline(NavigationView view) {
        // Rect mode has no special bounds adjustment
        view.setClipToOutline(!clipEnabled);

        // When clipEnabled is true, clip-to-outline was just turned off and the whole view is
        // redrawn; otherwise only the outline is recomputed.
        if (clipEnabled) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        return clipEnabled;
    }
}
