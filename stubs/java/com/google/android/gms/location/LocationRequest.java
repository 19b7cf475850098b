package com.google.android.gms.location;

// Stand-in for Google Play services' LocationRequest, with the obfuscated field names the app
// writes: X the priority, e0 the smallest displacement in metres.
public final class LocationRequest {
    public int X = 102;
    public float e0;
}
