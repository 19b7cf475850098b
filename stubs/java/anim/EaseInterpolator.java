package anim;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

// Stand-in for androidx's lookup-table interpolators, merged into one class that takes its curve
// as an int mode. The code passes mode 1 only, the fast-out-slow-in curve of CheckView's pop.
public class EaseInterpolator extends FastOutSlowInInterpolator {
    /**
     * mode is ignored: every instance follows the fast-out-slow-in curve.
     */
    public EaseInterpolator(int mode) {
    }
}
