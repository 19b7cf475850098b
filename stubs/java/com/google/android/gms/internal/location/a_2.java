package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for Google Play services' base binder proxy (maps/location internal "zza"): d is the
// remote binder, e its interface descriptor; O starts a call's parcel, Q sends it, P sends it
// and returns the reply.
public class a_2 implements IInterface {
    public final IBinder d;
    public final String e;

    public a_2(IBinder remote, String descriptor) {
        d = remote;
        e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return d;
    }

    public final Parcel O() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(e);
        return data;
    }

    public final Parcel P(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            d.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
    }

    public final void Q(Parcel data, int code) throws RemoteException {
        P(data, code).recycle();
    }

    // A one-way call: no reply is read.
    public final void c(Parcel data, int code) throws RemoteException {
        try {
            d.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
