package app.delegate;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

// Stand-in for Google Maps' IGoogleMapDelegate proxy: the calls the app makes on the map.
public final class MapDelegate extends a_2 {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
