package com.google.android.gms.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.parcel.MapMarker;

// Part of the Google Maps stand-in: the map itself, which the Play services host would run. No
// tiles are drawn here; the map keeps what the app puts on it (markers, camera, switches and
// event listeners) and answers the binder calls the app's inlined code makes.
public final class MapServiceBinder extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public final List<MapMarker> markers = new ArrayList<>();
    public final Map<Integer, IBinder> listeners = new HashMap<>();
    public final UiSettingsBinder uiSettings = new UiSettingsBinder();
    public LatLng cameraTarget;
    public float cameraZoom;
    public boolean myLocationEnabled;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(DESCRIPTOR);
        synchronized (this) {
            switch (code) {
                case 14:
                    // clear
                    markers.clear();
                    break;
                case 22:
                    // setMyLocationEnabled
                    myLocationEnabled = data.readInt() != 0;
                    break;
                default:
                    // The set...Listener calls: the map keeps the callback binder by call code.
                    listeners.put(code, data.readStrongBinder());
                    break;
            }
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    // The map's UI switches (zoom controls, my-location button, ...), kept by call code.
    public static final class UiSettingsBinder extends Binder {
        public final Map<Integer, Boolean> switches = new HashMap<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            synchronized (this) {
                switches.put(code, data.readInt() != 0);
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
