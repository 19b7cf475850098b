// Stand-in for an ML Kit cache (R8 name; ML Kit is absent here): X is cleared when the last client
// is done.
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;

public final class e {
    public static final HashMap X = new HashMap();

    private e() {
    }
}
