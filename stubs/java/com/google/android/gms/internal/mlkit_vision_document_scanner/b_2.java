// Stand-in for a protobuf field descriptor inside ML Kit document scanner (R8 name; no Play services
// host here): it carries the field number it was made with.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

public final class b_2 {
    public final int tag;

    public b_2(int tag) {
        this.tag = tag;
    }
}
