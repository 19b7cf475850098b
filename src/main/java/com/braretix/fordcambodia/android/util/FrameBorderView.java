/*
 * Custom view that draws a white, anti-aliased outline rectangle with a 10px stroke. onSizeChanged
 * recomputes the rectangle each time the view is resized, and onDraw strokes it.
 */
package com.braretix.fordcambodia.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FrameBorderView extends View {
    public final Paint paint;
    public final RectF rect;

    public FrameBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // A stroke is centred on the rectangle's edges, so 5px falls inside and 5px outside the
        // frame.
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        rect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(rect, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 300x500 view, the frame spans (100,100) to (200,400). Width or height must exceed
        // 200px, or the right or bottom edge lands before the left or top.
        rect.set(100, 100, w - 100, h - 100); // frame inset 100px from each edge
    }
}
