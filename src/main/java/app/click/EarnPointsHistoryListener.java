/*
 * Click handler for the earn-points history screen, with the constructor's mode choosing the
 * action. Mode 0 goes back as the system back button would, and any other mode opens the
 * earn-points screen with a fade transition. If starting that screen throws, the exception is
 * caught and ignored, and the click has no effect.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityEarnPoints;
import com.braretix.fordcambodia.android.activity.ActivityEarnPointsHistory;

public final class EarnPointsHistoryListener implements View.OnClickListener {
    public final int mode;
    public final ActivityEarnPointsHistory history;

    public EarnPointsHistoryListener(ActivityEarnPointsHistory history, int mode) {
        this.mode = mode;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final int DEFAULT_VALUE = ActivityEarnPointsHistory.DEFAULT_VALUE;
                history.onBackPressed();
                break;
            default:
                final int DEFAULT_INDEX = ActivityEarnPointsHistory.DEFAULT_VALUE;
                try {
                    history.startActivity(new Intent(history, ActivityEarnPoints.class));
                    // The transition has to be set right after startActivity for the fades to
                    // apply to that launch.
                    history.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                }
                break;
        }
    }
}
