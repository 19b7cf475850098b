package app.maps;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

// Stand-in for Google Maps' CameraUpdateFactory: atLocation is newLatLngZoom.
public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate atLocation(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
