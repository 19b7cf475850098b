/*
 * Click handler for the web detail screen: mode 0 goes back, and any other mode opens the location
 * screen with a fade transition. If starting the location screen throws, the exception is caught
 * and dropped, and the user stays on the current page.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;

public final class WebviewDetailListener implements View.OnClickListener {
    public final int mode;
    public final ActivityWebviewDetail activity;

    public WebviewDetailListener(ActivityWebviewDetail activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final int DEFAULT_VALUE = ActivityWebviewDetail.DEFAULT_VALUE;
                activity.onBackPressed();
                break;

            default:
                final int DEFAULT_INDEX = ActivityWebviewDetail.DEFAULT_VALUE;
                try {
                    activity.startActivity(new Intent(activity, ActivityLocation.class));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                }
                break;
        }
    }
}
