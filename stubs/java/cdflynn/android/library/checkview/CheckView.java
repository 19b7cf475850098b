package cdflynn.android.library.checkview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

// Replacement for cdflynn's CheckView (cdflynn.android.library.checkview), which no registry
// serves: a circle with a check mark that draws itself in and pops when check() is called.
public class CheckView extends View {
    private static final int COLOR = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private final Path drawnPath = new Path();
    private final ValueAnimator checkAnimator = ValueAnimator.ofFloat(0f, 1f);
    private final ValueAnimator circleAnimator = ValueAnimator.ofFloat(0f, 1f);
    private final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
    private float checkProgress;
    private float circleProgress;
    private float scale = 1f;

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

    // Check and circle draw in together over 300 ms; the pop starts at 280 ms and ends at 530 ms.
    public void check() {
        checkAnimator.removeAllUpdateListeners();
        checkAnimator.setDuration(300L).setInterpolator(new DecelerateInterpolator());
        checkAnimator.addUpdateListener(a -> {
            checkProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        circleAnimator.removeAllUpdateListeners();
        circleAnimator.setDuration(300L).setInterpolator(new DecelerateInterpolator());
        circleAnimator.addUpdateListener(a -> {
            circleProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        scaleAnimator.removeAllUpdateListeners();
        scaleAnimator.setDuration(250L).setStartDelay(280L);
        scaleAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scaleAnimator.addUpdateListener(a -> {
            scale = (float) a.getAnimatedValue();
            invalidate();
        });
        checkAnimator.start();
        circleAnimator.start();
        scaleAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
