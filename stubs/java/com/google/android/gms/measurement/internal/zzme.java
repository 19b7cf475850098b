package com.google.android.gms.measurement.internal;

// Stand-in for Google Analytics for Firebase's sGTM upload outcome (measurement): a() is its code.
public enum zzme {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    private final int code;

    zzme(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
