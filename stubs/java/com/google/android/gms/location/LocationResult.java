package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

// Stand-in for Google Play services' LocationResult: X is the list of locations, newest last.
public final class LocationResult {
    public final List<Location> X;

    public LocationResult(List<Location> locations) {
        X = locations;
    }
}
