/*
 * Outline strategy for a NavigationView that installs a RoundedOutlineProvider with the value 1.
 * In applyOutline it decides from the inherited shapeModel and bounds whether a shaped clip
 * applies, and it may extend bounds on one side by a corner size. It stores the outcome in
 * clipApplied and offset, then sets clip-to-outline and invalidation through isClipEnabled. A null
 * shapeModel or bounds leaves clipApplied false.
 */
package app.ui.outline;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.RoundedCornerTreatment;

import app.ui.provider.RoundedOutlineProvider;

/**
 * Applies a shaped outline, adjusting the bounds for shapes made of
 * RoundedCornerTreatment corners, and configures clipping.
 */
public final class ShapeOutlineHelper extends OutlineStrategy {

    /**
     * Result of the last applyOutline. It is false before the first call, which makes
     * isClipEnabled return true.
     */
    public boolean clipApplied = false;
    /**
     * The corner size used for the last extension, or the top edge's measure of bounds when no
     * extension happened; 0 without a shape model or bounds.
     */
    public float offset = 0f;

    public ShapeOutlineHelper(NavigationView view) {
        installOutline(view);
    }

    private void installOutline(View view) {
        view.setOutlineProvider(new RoundedOutlineProvider(
                1,
                this
        ));
    }

    @Override
    public final void applyOutline(NavigationView view) {
        // 1. Calculate offset
        offset = (shapeModel != null && bounds != null)
                ? shapeModel.topEdge.measure(bounds)
                : 0f;

        // 2. Determine if clipping is needed
        boolean shouldClip = bounds != null && !bounds.isEmpty()
                && shapeModel != null
                && shapeModel.containsRect(bounds);

        // 3. Extend the bounds when only two corners carry the same size
        if (!shouldClip && bounds != null && !bounds.isEmpty() && shapeModel != null && clipRequired) {
            // Bounds are changed only if every corner is a RoundedCornerTreatment; otherwise they stay
            // as they are and shouldClip stays false.
            if (!shapeModel.containsRect(bounds)
                    && shapeModel.topLeftCorner instanceof RoundedCornerTreatment
                    && shapeModel.topRightCorner instanceof RoundedCornerTreatment
                    && shapeModel.bottomLeftCorner instanceof RoundedCornerTreatment
                    && shapeModel.bottomRightCorner instanceof RoundedCornerTreatment) {

                // Each edge's measure of the current bounds. The branches below match cases where
                // two measures are zero and the other two are equal.
                float e0 = shapeModel.leftEdge.measure(bounds);
                float e1 = shapeModel.topEdge.measure(bounds);
                float e2 = shapeModel.bottomEdge.measure(bounds);
                float e3 = shapeModel.rightEdge.measure(bounds);

                // Example: left 0, top 12, bottom 0, right 12 gives an offset of 12 and moves the
                // left edge out by 12. If all four are 0, this branch matches with offset 0,
                // leaving bounds unchanged but still setting shouldClip.
                if (e0 == 0 && e2 == 0 && e1 == e3) {
                    offset = e1;
                    bounds.set(bounds.left - offset, bounds.top, bounds.right, bounds.bottom);
                    shouldClip = true;
                } else if (e0 == 0 && e1 == 0 && e2 == e3) {
                    offset = e2;
                    bounds.set(bounds.left, bounds.top - offset, bounds.right, bounds.bottom);
                    shouldClip = true;
                } else if (e1 == 0 && e3 == 0 && e0 == e2) {
                    offset = e0;
                    bounds.set(bounds.left, bounds.top, bounds.right + offset, bounds.bottom);
                    shouldClip = true;
                } else if (e2 == 0 && e3 == 0 && e0 == e1) {
                    offset = e0;
                    bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + offset);
                    shouldClip = true;
                }
            }
        }

        // 4. Apply state
        clipApplied = shouldClip;
        // Clip-to-outline is turned on only when a clip was applied and clipEnabled is false.
        view.setClipToOutline(!isClipEnabled());

        if (isClipEnabled()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    /**
     * Overridden to apply strict conditions for shaped clipping.
     */
    @Override
    public final boolean isClipEnabled() {
        // Example: clipApplied true with clipEnabled false gives false, which turns
        // clip-to-outline on in applyOutline; every other combination gives true.
        return !clipApplied || clipEnabled;
    }
}
