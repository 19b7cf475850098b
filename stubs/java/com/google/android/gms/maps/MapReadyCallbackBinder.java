package com.google.android.gms.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.LoginCallback;
import app.maps.MapReadyCallback;

// Stand-in for Google Maps' IOnMapReadyCallback binder: call 1 hands the ready map to the app's
// callback.
public final class MapReadyCallbackBinder extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";

    private final MapReadyCallback callback;

    public MapReadyCallbackBinder(MapReadyCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The cast means only an in-process MapServiceBinder works here. Play services' callback
        // reads an IGoogleMapDelegate proxy instead.
        callback.initMap(new LoginCallback((MapServiceBinder) data.readStrongBinder()));
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
