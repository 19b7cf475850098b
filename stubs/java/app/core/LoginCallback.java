package app.core;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.MapServiceBinder;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MarkerOptions;

import app.delegate.MapDelegate;
import app.delegate.UiSettingsDelegate;
import app.parcel.MapMarker;
import app.track.RemoteCall;
import tasks.TaskSource;

// Stand-in for two Google Play services pieces the code names alike: Google Maps' GoogleMap
// (built on a map, it keeps the markers and camera moves the app makes) and the location
// client's register call (kind 10: registers a listener with a location request).
public final class LoginCallback implements RemoteCall {
    public final MapDelegate delegate;
    private final MapServiceBinder map;
    private final Object registration;
    private final LocationRequest request;

    public LoginCallback(MapServiceBinder map) {
        this.map = map;
        this.delegate = new MapDelegate(map);
        this.registration = null;
        this.request = null;
    }

    public LoginCallback(Object registration, int kind, LocationRequest request) {
        this.map = null;
        this.delegate = null;
        this.registration = registration;
        this.request = request;
    }

    public UiSettings getUiSettings() {
        return new UiSettings(new UiSettingsDelegate(map.uiSettings));
    }

    public MapMarker addMarker(MarkerOptions options) {
        MapMarker marker = new MapMarker(options);
        synchronized (map) {
            map.markers.add(marker);
        }
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        synchronized (map) {
            map.cameraTarget = update.target;
            map.cameraZoom = update.zoom;
        }
    }

    @Override
    public void dispatchCall(Object client, Object completion) {
        ((com.google.android.gms.location.FusedLocationProviderClient) client).register(registration, request);
        ((TaskSource<Void>) completion).setResult(null);
    }
}
