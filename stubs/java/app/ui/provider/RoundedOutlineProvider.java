// Stand-in for Material's ShapeableDelegate outline provider (added after the served material
// 1.4.0): the outline is the strategy's bounds, rounded by the shape's offset in kind 1 (shape)
// and square in kind 2 (rect); with no bounds the view's own box is used.
package app.ui.provider;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ui.outline.OutlineStrategy;
import app.ui.outline.ShapeOutlineHelper;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final OutlineStrategy strategy;

    public RoundedOutlineProvider(int kind, OutlineStrategy strategy) {
        this.kind = kind;
        this.strategy = strategy;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        RectF bounds = strategy.bounds;
        if (bounds == null || bounds.isEmpty()) {
            outline.setRect(0, 0, view.getWidth(), view.getHeight());
            return;
        }
        Rect rect = new Rect();
        bounds.roundOut(rect);
        float radius = kind == 1 ? ((ShapeOutlineHelper) strategy).offset : 0f;
        outline.setRoundRect(rect, radius);
    }
}
