// Stand-in for the Install Referrer service proxy (Play Store host absent here; R8 name): calls go
// through the base binder proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class y_2 extends com.google.android.gms.internal.location.a_2 implements a0_2 {
    public y_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
