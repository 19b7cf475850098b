package com.google.android.gms.maps;

import com.google.android.gms.dynamic.LifecycleDelegate;

import java.util.ArrayList;
import java.util.List;

import app.maps.MapReadyCallback;

// Stand-in for Google Maps' SupportMapFragment delegate helper: a is the delegate once the
// fragment has made it, h the map callbacks waiting for it.
public final class MapFragmentDelegateHelper {
    public LifecycleDelegate a;
    public final List<MapReadyCallback> h = new ArrayList<>();
}
