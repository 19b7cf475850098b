/*
 * Click handler for the booking list screen: mode 0 opens the car selection screen with a fade
 * transition, and any other mode goes back. If starting the car selection screen throws, the
 * exception is caught and ignored, and the tap does nothing.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivitySelectCar;
import com.braretix.fordcambodia.android.activity.ActivityYourBooking;

public final class YourBookingClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityYourBooking booking;

    public YourBookingClickListener(ActivityYourBooking booking, int mode) {
        this.mode = mode;
        this.booking = booking;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Here mode 0 is the forward action, and going back is the default branch.
            case 0:
                final int DEFAULT_VALUE = ActivityYourBooking.DEFAULT_VALUE;
                try {
                    booking.startActivity(new Intent(booking, ActivitySelectCar.class));
                    booking.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                }
                break;

            default:
                final int DEFAULT_INDEX = ActivityYourBooking.DEFAULT_VALUE;
                booking.onBackPressed();
                break;
        }
    }
}
