// Stand-in for a protobuf field descriptor inside ML Kit text recognition (R8 name; no Play services
// host here): it carries the field number it was made with.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class v_2 {
    public final int tag;

    public v_2(int tag) {
        this.tag = tag;
    }
}
