// Stand-in for a message type inside Google Play services' ML Kit text recognition library (R8 name; no Play
// services host here). The code only passes it around; it is never built here.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zb {
    private zb() {
    }
}
