package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivitySelectCar;

/**
 * Select-car buttons; type 0 goes back, any other value opens the add-vehicle screen.
 */
public final class CarSelectClickListener implements View.OnClickListener {
    private final ActivitySelectCar car;
    private final int type;

    public CarSelectClickListener(ActivitySelectCar car, int type) {
        this.type = type;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: // Go back on press

                // Finish activity
                this.car.onBackPressed();
                break;

            default: // Open add vehicle screen on press

                try {

                    // Init intent and move to new activity with result
                    Intent intent = new Intent(this.car, ActivityAddVehicle.class);

                    // Start activity for result
                    this.car.startActivityForResult(intent, 301);

                    // Fade transition
                    this.car.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }
}
