/*
 * Handles the two buttons of the map screen. Type 0 goes back, and any other type re-centres the
 * map on the user's stored latitude and longitude.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.braretix.fordcambodia.android.activity.ActivityLocation;

public final class LocationButtonListener implements View.OnClickListener {
    private final ActivityLocation location;
    private final int type;

    public LocationButtonListener(ActivityLocation location, int type) {
        this.type = type;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: // Exit activity

                // Finish activity
                this.location.onBackPressed();
                break;

            default: // Display user current location on map

                // The coordinates are read from the activity at tap time, so they reflect the
                // latest values it holds.
                final LatLng position = new LatLng(this.location.latitude,
                        this.location.longitude);

                // Move to user current position
                try {
                    // The position is passed with -1 and 12. If selectMarker throws, a toast asks
                    // the user to allow location permission.
                    this.location.selectMarker(position, -1, 12);
                } catch (Exception e) {
                    Toast.makeText(this.location, "You has been denied permission location, " +
                            "Please allow it before use map", Toast.LENGTH_SHORT).show();
                    e.getMessage();
                }
                break;
        }
    }
}
