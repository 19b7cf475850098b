package com.google.firebase.crashlytics.internal.concurrency;

// Stand-in for Firebase Crashlytics' thread checks (R8 name): b() asserts a blocking call is off
// the main thread.
public final class a_2 {
    private a_2() {
    }

    public static void b() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
