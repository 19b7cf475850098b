/*
 * Handles taps on the discount partners screen. Mode 0 acts as Back. Mode 1 opens the earn-points
 * screen, and mode 2 or any other mode opens the earn-points history; both use a fade-in/fade-out
 * transition.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityDiscountPartners;
import com.braretix.fordcambodia.android.activity.ActivityEarnPoints;
import com.braretix.fordcambodia.android.activity.ActivityEarnPointsHistory;

public final class PartnersClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityDiscountPartners activity;

    public PartnersClickListener(ActivityDiscountPartners activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityDiscountPartners act;

        switch (mode){
            case 0:
                final int finalI = ActivityDiscountPartners.DEFAULT_VALUE;
                // This calls the activity's onBackPressed, so the tap is handled the same way as
                // the system Back key.
                activity.onBackPressed();
            break;

            case 1:
                final int finalI2 = ActivityDiscountPartners.DEFAULT_VALUE;
                act = activity;
                try {
                    var intent = new Intent(act, ActivityEarnPoints.class);
                    act.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so that the
                    // fade applies to this transition. If starting the screen throws, the
                    // exception is ignored and the tap does nothing visible.
                    act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception ignored) { }
            break;

            case 2:
            default:
                final int finalI3 = ActivityDiscountPartners.DEFAULT_VALUE;
                act = activity;
                try {
                    var intent = new Intent(act, ActivityEarnPointsHistory.class);
                    act.startActivity(intent);
                    act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception ignored) { }
            break;
        }
    }
}
