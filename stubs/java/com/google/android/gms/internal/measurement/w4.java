// Stand-in for a message type inside Google Play services' measurement library (R8 name; no Play
// services host here). The code only passes it around; it is never built here.
package com.google.android.gms.internal.measurement;

public final class w4 {
    private w4() {
    }
}
