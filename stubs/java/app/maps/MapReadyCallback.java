package app.maps;

import app.core.LoginCallback;

// Stand-in for Google Maps' OnMapReadyCallback: initMap is onMapReady.
public interface MapReadyCallback {
    void initMap(LoginCallback map);
}
