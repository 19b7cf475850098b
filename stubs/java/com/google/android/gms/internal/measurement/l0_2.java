// Stand-in for the measurement service's bundle receiver (R8 name; the Play services host is
// absent here): told the bundle a request produces.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface l0_2 {
    void receive(Bundle bundle);
}
