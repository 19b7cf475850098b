/*
 * Click handler for the reward detail screen: mode 0 goes back, and any other mode opens the
 * station picker. The picker is started for a result with request code 17. It receives a map extra
 * holding the reward's id, name and points, plus the fixed value "1" under one more key.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.util2.AppConstants;

import com.braretix.fordcambodia.android.activity.ActivityRewardsDetail;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;

import java.util.HashMap;

public final class RewardsDetailListener implements View.OnClickListener {
    public final int mode;
    public final ActivityRewardsDetail detail;

    public RewardsDetailListener(ActivityRewardsDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final int DEFAULT_INDEX = ActivityRewardsDetail.DEFAULT_INDEX;
                detail.onBackPressed();
                break;
            default:
                final int DEFAULT_CODE = ActivityRewardsDetail.DEFAULT_INDEX;

                // HashMap is Serializable, so putExtra stores it as a serializable extra under the
                // key "map".
                HashMap params = new HashMap<>();
                params.put(AppConstants.strings[245], "1");
                params.put(AppConstants.strings[7], detail.rewardId);
                params.put(AppConstants.strings[35], detail.rewardName);
                params.put(AppConstants.strings[208], detail.rewardPoints);

                try {
                    Intent intent = new Intent(detail, ActivitySelectStation.class);
                    intent.putExtra("map", params);
                    // The result comes back to the detail activity's onActivityResult with request
                    // code 17, which tells this launch apart from others.
                    detail.startActivityForResult(intent, 17);
                    detail.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }
}
