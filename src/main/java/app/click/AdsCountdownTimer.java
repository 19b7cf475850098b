/*
 * Counts down an ads screen in one-second ticks. Each tick shows the skip text plus the whole
 * seconds left, and when time runs out it closes the activity with a fade.
 */
package app.click;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAds;

public final class AdsCountdownTimer extends CountDownTimer {
    public final ActivityAds activity;
    public final TextView label;

    public AdsCountdownTimer(ActivityAds activity, long millisInFuture, TextView label) {
        // The tick interval is fixed at 1000 ms, so the label counts in whole seconds.
        super(millisInFuture, 1000);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onFinish() {
        Activity act = activity;
        try {
            // Finishing and the fade transition share one try block, so a failure in either is
            // caught and the timer callback returns normally.
            act.finish();
            act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActivityAds act = activity;

        TextView labelSkip = label;
        // Integer division rounds down, so 4,999 ms left shows as 4.
        var textSkip = act.getString(R.string.home_skip) + "  " + (millisUntilFinished / 1000);
        labelSkip.setText(textSkip);
    }
}
