package com.google.android.gms.internal.mlkit_vision_document_scanner;

import android.content.ClipData;
import android.content.Intent;

// Stand-in for Google Play services' PendingIntentCompat helper (R8 name): a tells whether a flag
// is set; the static a is the blank clip data put on mutable intents.
public final class f1_2 {
    public static final ClipData a = ClipData.newIntent("", new Intent());

    private f1_2() {
    }

    public static boolean a(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
