// Stand-in for Google Play services' sign-in response parcel (the host is absent here): Y the
// connection result, Z the resolve-account response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {
    public final ConnectionResult Y;
    public final zav Z;

    public zak(ConnectionResult Y, zav Z) {
        this.Y = Y;
        this.Z = Z;
    }
}
