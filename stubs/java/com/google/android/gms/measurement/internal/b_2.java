package com.google.android.gms.measurement.internal;

// Stand-in for Google Analytics for Firebase's sGTM upload service (measurement, R8 name): X is
// its runtime; w() checks it runs on the worker.
public class b_2 {
    public final Object X;

    public b_2(Object runtime) {
        this.X = runtime;
    }

    public void w() {
    }
}
