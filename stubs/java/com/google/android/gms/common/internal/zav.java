// Stand-in for Google Play services' zav (the resolve-account response), with the obfuscated
// names its readers use: X version, Y account accessor binder, Z connection result, b0 save
// defaults, c0 from cross-client auth.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class zav {
    public final int X;
    public final IBinder Y;
    public final ConnectionResult Z;
    public final boolean b0;
    public final boolean c0;

    public zav(int version, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaults,
            boolean fromCrossClientAuth) {
        this.X = version;
        this.Y = accountAccessor;
        this.Z = connectionResult;
        this.b0 = saveDefaults;
        this.c0 = fromCrossClientAuth;
    }
}
