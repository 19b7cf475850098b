// Stand-in for CameraX's Threads (R8 filed it under this ML Kit name; CameraX is replaced by
// stand-ins here, as the camera is a device this host lacks): a checks that the caller is on the
// main thread.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import android.os.Looper;

public final class o0_2 {
    private o0_2() {
    }

    public static void a() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
