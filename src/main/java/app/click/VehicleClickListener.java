/*
 * Handles taps on the vehicle list screen. Mode 0 acts as Back. Mode 1 or any other mode opens the
 * add-vehicle screen for a result, with request code 301 and a fade transition.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;

public final class VehicleClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityVehicle activity;

    public VehicleClickListener(ActivityVehicle activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityVehicle act;

        switch (mode) {
            case 0:
                final int finalI = ActivityVehicle.DEFAULT_CODE;
                activity.onBackPressed();
                break;

            case 1:
            default:
                final int finalI2 = ActivityVehicle.DEFAULT_CODE;
                act = activity;
                try {
                    var intent = new Intent(act, ActivityAddVehicle.class);
                    // The result comes back to this activity's onActivityResult with request code
                    // 301.
                    act.startActivityForResult(intent, 301);
                    // Calling overridePendingTransition right after the start applies the fade to
                    // this transition. A failure to start is caught, and no screen opens.
                    act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) { e.getMessage(); }
                break;
        }
    }
}
