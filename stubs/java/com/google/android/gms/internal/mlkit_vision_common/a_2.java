// Stand-in for a protobuf field descriptor inside ML Kit vision common (R8 name; no Play services
// host here): it carries the field number it was made with.
package com.google.android.gms.internal.mlkit_vision_common;

public final class a_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }
}
