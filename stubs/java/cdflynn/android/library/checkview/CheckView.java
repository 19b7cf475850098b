/*
 * Draws nothing until u0 is set, then an arc swept by circleProgress and a check traced to
 * checkProgress, both scaled about the centre; unlike the library's CheckView it has no check() or
 * uncheck(), so the caller must start the animators with v0, w0 and x0 attached.
 */
package cdflynn.android.library.checkview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

// Replacement for cdflynn's CheckView (cdflynn.android.library.checkview), which no registry
// serves: a circle with a check mark. The caller runs its animation through the fields it names:
// u0 checked, r0/s0/t0 the check, circle and pop animators, b0 their interpolator, v0/w0/x0
// the update listeners that advance the drawing.
public class CheckView extends View {
    private static final int COLOR = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private final Path drawnPath = new Path();
    private float checkProgress;
    private float circleProgress;
    private float scale = 1f;

    public boolean u0;
    public final ValueAnimator r0 = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator s0 = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator t0 = ValueAnimator.ofFloat(1f, 1.1f, 1f);
    public final TimeInterpolator b0 = new DecelerateInterpolator();
    public final ValueAnimator.AnimatorUpdateListener v0 = a -> {
        checkProgress = (float) a.getAnimatedValue();
        invalidate();
    };
    public final ValueAnimator.AnimatorUpdateListener w0 = a -> {
        circleProgress = (float) a.getAnimatedValue();
        invalidate();
    };
    public final ValueAnimator.AnimatorUpdateListener x0 = a -> {
        scale = (float) a.getAnimatedValue();
        invalidate();
    };

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(COLOR);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!u0) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        float cx = w / 2f;
        float cy = h / 2f;
        paint.setStrokeWidth(size / 16f);
        canvas.save();
        canvas.scale(scale, scale, cx, cy);
        float r = size / 2f - paint.getStrokeWidth();
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90f, 360f * circleProgress, false, paint);
        checkPath.reset();
        checkPath.moveTo(cx - r * 0.45f, cy);
        checkPath.lineTo(cx - r * 0.1f, cy + r * 0.35f);
        checkPath.lineTo(cx + r * 0.5f, cy - r * 0.3f);
        PathMeasure measure = new PathMeasure(checkPath, false);
        drawnPath.reset();
        measure.getSegment(0f, measure.getLength() * checkProgress, drawnPath, true);
        canvas.drawPath(drawnPath, paint);
        canvas.restore();
    }
}
