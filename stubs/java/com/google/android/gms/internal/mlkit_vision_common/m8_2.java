package com.google.android.gms.internal.mlkit_vision_common;

// Stand-in for Google Play services' Preconditions (R8 filed it under this ML Kit name):
// f(message, expression) is checkState.
public final class m8_2 {
    private m8_2() {
    }

    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
