// Stand-in for the protobuf-lite CodedOutputStream inside ML Kit's text recognition (R8 name; no
// Play services host here): I is the size in bytes of an int as a varint.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class sa_2 {
    private sa_2() {
    }

    public static int I(int value) {
        return com.google.android.gms.internal.measurement.k4_2.s(value);
    }
}
