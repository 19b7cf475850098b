// Stand-in for ML Kit common's logger registry (R8 name; no Play services host here): b keeps the
// logging options the registrar hands it, under the class lock as the caller does.
package com.google.android.gms.internal.mlkit_common;

public final class k_2 {
    private static f_2 options;

    private k_2() {
    }

    public static synchronized void b(f_2 loggingOptions) {
        options = loggingOptions;
    }

    public static synchronized f_2 a() {
        return options;
    }
}
