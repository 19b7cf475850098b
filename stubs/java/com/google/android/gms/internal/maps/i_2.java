package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.Parcel;

// Stand-in for Google Maps' parcel helper (internal "zzc"): c writes a callback's binder into a
// call's parcel.
public final class i_2 {
    public static final int a = 0;

    private i_2() {
    }

    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
