// Stand-in for Material's ShapeableDelegate (added after the served material 1.4.0): the shape and
// bounds a view's outline follows, and whether the view clips to it. bounds and shapeModel stay
// null until the view sets them.
package app.ui.outline;

import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.CornerTreatment;

public abstract class OutlineStrategy {
    public RectF bounds;
    public Shape shapeModel;
    // The view asks to clip its content to the shape.
    public boolean clipEnabled;
    // The shape cannot be drawn as an outline, so clipping needs the outline bounds extended.
    public boolean clipRequired;

    public abstract void applyOutline(NavigationView view);

    public abstract boolean isClipEnabled();

    // One edge's corner size, measured against the bounds (Material's CornerSize).
    public interface Edge {
        float measure(RectF bounds);
    }

    // The shape (Material's ShapeAppearanceModel as the outline code reads it).
    public static final class Shape {
        public Edge leftEdge;
        public Edge topEdge;
        public Edge rightEdge;
        public Edge bottomEdge;
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerTreatment bottomLeftCorner;
        public CornerTreatment bottomRightCorner;

        // isRoundRect: every corner rounded with one size, so the outline is a round rect.
        public boolean containsRect(RectF bounds) {
            float size = topLeftSize(bounds);
            return leftEdge != null && topEdge != null && rightEdge != null && bottomEdge != null
                    && leftEdge.measure(bounds) == size && rightEdge.measure(bounds) == size
                    && bottomEdge.measure(bounds) == size
                    && isRounded(topLeftCorner) && isRounded(topRightCorner)
                    && isRounded(bottomLeftCorner) && isRounded(bottomRightCorner);
        }

        private float topLeftSize(RectF bounds) {
            return topEdge == null ? 0f : topEdge.measure(bounds);
        }

        private static boolean isRounded(CornerTreatment corner) {
            return corner instanceof com.google.android.material.shape.RoundedCornerTreatment;
        }
    }
}
