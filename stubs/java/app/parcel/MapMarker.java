package app.parcel;

import com.google.android.gms.maps.model.MarkerOptions;

// Stand-in for Google Maps' Marker: a marker the map holds, made from its options; showInfo is
// showInfoWindow.
public final class MapMarker {
    public final MarkerOptions options;
    public boolean infoWindowShown;

    public MapMarker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfo() {
        infoWindowShown = true;
    }
}
