/*
 * Dispatches clicks on the saving-points screen by the action fixed at construction. Action 0 acts
 * like the back button. Actions 1 to 3 open the earn-points, rewards-history and scan-instruction
 * screens, and any other value opens the earn-points history. Each screen launch uses a fade
 * transition and ignores its own failure, so a failed launch leaves the user on this screen.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityEarnPoints;
import com.braretix.fordcambodia.android.activity.ActivityEarnPointsHistory;
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

public final class SavingPointsClickListener implements View.OnClickListener {

    public final ActivitySavingPoints activity;
    /**
     * Only 0 to 3 have their own cases; any other value, negative or large, goes to the default
     * branch.
     */
    public final int action;

    public SavingPointsClickListener(ActivitySavingPoints activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Delegates to the activity's own back handling, so any override there runs.
                activity.onBackPressed();
                break;
            case 1:
                try {
                    activity.startActivity(new Intent(activity, ActivityEarnPoints.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 2:
                try {
                    activity.startActivity(new Intent(activity, ActivityRewardsHistory.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 3:
                try {
                    activity.startActivity(new Intent(activity, ActivityScanInstruction.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            // Catches every action outside 0 to 3, for example 4 or -1.
            default:
                try {
                    activity.startActivity(new Intent(activity, ActivityEarnPointsHistory.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
        }
    }
}
