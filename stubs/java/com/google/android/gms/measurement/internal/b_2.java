package com.google.android.gms.measurement.internal;

import android.os.Bundle;

// Stand-in for Google Analytics for Firebase's sGTM upload service (measurement, R8 name): X is
// its runtime; w() checks it runs on the worker.
public class b_2 {
    public final Object X;

    public b_2(Object runtime) {
        this.X = runtime;
    }

    /**
     * Empty here, as is x(): no worker-thread check runs; the measurement runtime throws
     * IllegalStateException off its worker.
     */
    public void w() {
    }

    // Events and user properties recorded by G, I and S, kept in memory (the event-recorder role,
    // zzjq): Google's servers are absent here.
    public final java.util.List<Bundle> events = new java.util.ArrayList<>();

    // logEvent(origin, name, params, ..., timestamp)
    public synchronized void G(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timeMillis) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timeMillis);
        event.putBundle("params", params);
        events.add(event);
    }

    // logEvent(timestamp, params, origin, name)
    public void I(long timeMillis, Bundle params, String origin, String name) {
        G(origin, name, params, false, true, timeMillis);
    }

    // setUserProperty(timestamp, value, origin, name)
    public void S(long timeMillis, Object value, String origin, String name) {
        Bundle params = new Bundle();
        params.putString(name, String.valueOf(value));
        G(origin, "_up", params, false, true, timeMillis);
    }

    // The trigger-URI registration state and the event interceptor (used by DispatchRunnable): g0
    // says a registration is running, h0 counts the attempts, b0_2 is the interceptor.
    public boolean g0;
    public int h0;
    public app.click.MessageDialog b0_2;
    public Boolean consent;

    // Checks it runs on the worker, after initialisation.
    public void x() {
    }

    // Registers the next pending trigger URI; none are pending on this host.
    public void K() {
        g0 = false;
    }

    // Sets the measurement consent; the flag says whether it is stored.
    public void T(Boolean enabled, boolean store) {
        consent = enabled;
    }
}
