// Stand-in for the protobuf-lite CodedOutputStream inside Google Play services' measurement
// library (R8 name; no Play services host here): s is the size in bytes of an int as a varint.
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    private k4_2() {
    }

    public static int s(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }
}
