/*
 * Runs a fixed 60-second countdown on the OTP screen and writes the seconds left into the label
 * each second. When the countdown ends, the label is hidden and the layout is shown.
 */
package app.click;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityOtp;

public final class OtpResendTimer extends CountDownTimer {
    public final ActivityOtp activity;
    public final TextView label;
    public final LinearLayout layout;

    public OtpResendTimer(ActivityOtp activity, TextView label, LinearLayout layout) {
        // The total is 60 * 1000 = 60,000 ms, with 1000 ms ticks.
        super(60*1000, 1000);
        this.activity = activity;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public void onFinish() {
        layout.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActivityOtp act = activity;

        TextView labelSkip = label;
        // Integer division rounds down, so 59,400 ms left shows as 59.
        var textSkip = act.getString(R.string.second_remain) + ": " + (millisUntilFinished / 1000);
        labelSkip.setText(textSkip);
    }
}
