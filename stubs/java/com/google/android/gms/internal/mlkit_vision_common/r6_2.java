package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import com.google.android.play.core.appupdate.e;

// Stand-in for Play Core's AppUpdateManagerFactory (obfuscated name the app calls): builds the
// update manager.
public final class r6_2 {
    private r6_2() {
    }

    public static e a(Context context) {
        return new e(context);
    }
}
