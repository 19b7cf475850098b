// Stand-in for Google Play services' location callback wrapper (R8 name): d is the listener
// registration it belongs to, which it unregisters once it is done.
package com.google.android.gms.internal.location;

import com.google.android.gms.internal.measurement.x3_2;

public final class h_2 {
    public final x3_2 d;

    public h_2(x3_2 registration) {
        d = registration;
    }
}
