// Stand-in for ML Kit common's Firelog logging options (R8 name; no Play services host here):
// built with its defaults and handed to the logger registry.
package com.google.android.gms.internal.mlkit_common;

public final class f_2 {
    public f_2() {
    }
}
