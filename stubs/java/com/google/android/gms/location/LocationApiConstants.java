package com.google.android.gms.location;

// Stand-in for Google Play services' location API constants: VERSION is the API's version.
public final class LocationApiConstants {
    public static final int VERSION = 0;

    private LocationApiConstants() {
    }
}
