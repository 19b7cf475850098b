// Stand-in for Google Maps' StampStyle: the binder of the stamp's bitmap.
package com.google.android.gms.maps.model;

import android.os.IBinder;

public class StampStyle {
    public final IBinder stamp;

    public StampStyle(IBinder stamp) {
        this.stamp = stamp;
    }
}
