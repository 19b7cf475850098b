// Stand-in for an ML Kit cache (R8 name; ML Kit is absent here): a is cleared when the last client
// is done.
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;

public final class l_2 {
    public static final HashMap a = new HashMap();

    private l_2() {
    }
}
