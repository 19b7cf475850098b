// Stand-in for the Install Referrer service interface (Play Store host absent here; R8 name).
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface a0_2 extends IInterface {
}
