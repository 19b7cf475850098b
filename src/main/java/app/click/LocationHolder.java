/*
 * Holds the location activity; an instance is stored on it as locationListener once location
 * permission is granted.
 */
package app.click;

import com.braretix.fordcambodia.android.activity.ActivityLocation;

public final class LocationHolder {
    public final ActivityLocation activity;

    public LocationHolder(ActivityLocation activity) {
        this.activity = activity;
    }
}
