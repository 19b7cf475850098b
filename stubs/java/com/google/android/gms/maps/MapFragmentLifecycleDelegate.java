package com.google.android.gms.maps;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.internal.location.a_2;

// Stand-in for Google Maps' map-fragment lifecycle delegate: b is the proxy to the fragment's
// map service (IMapFragmentDelegate).
public final class MapFragmentLifecycleDelegate implements LifecycleDelegate {
    public final a_2 b;

    public MapFragmentLifecycleDelegate(a_2 b) {
        this.b = b;
    }
}
