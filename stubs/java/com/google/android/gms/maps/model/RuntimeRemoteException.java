package com.google.android.gms.maps.model;

import android.os.RemoteException;

// Stand-in for Google Maps' RuntimeRemoteException: a RemoteException from a map call, unchecked.
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
