package com.google.android.gms.maps.model;

import android.os.IBinder;

// Stand-in for Google Maps' StampStyle: the binder of the stamp's bitmap.
public class StampStyle {
    public final IBinder stamp;

    public StampStyle(IBinder stamp) {
        this.stamp = stamp;
    }
}
