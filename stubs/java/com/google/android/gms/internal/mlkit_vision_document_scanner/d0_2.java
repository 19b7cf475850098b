// Stand-in for CameraX's Logger (R8 filed it under this ML Kit name; CameraX is replaced by
// stand-ins here, as the camera is a device this host lacks): a and c ask whether debug and info
// logging is on for a tag, g logs a warning and h an error.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import android.util.Log;

public final class d0_2 {
    private d0_2() {
    }

    public static boolean a(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean c(String tag) {
        return Log.isLoggable(tag, Log.INFO);
    }

    public static void g(String tag, String message) {
        // Logs whatever the level, unlike CameraX's Logger, which checks the tag first.
        Log.w(tag, message);
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
