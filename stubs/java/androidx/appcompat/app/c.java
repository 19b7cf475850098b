package androidx.appcompat.app;

import analytics.AnalyticsRuntime;

// Stand-in for a Google Analytics for Firebase task (measurement, filed under this R8 name): kind
// 10 records a status update for the app on the service client.
public final class c implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public c(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((com.google.android.gms.internal.measurement.l0_2) third).receive(new android.os.Bundle());
            return;
        }
        if (kind == 10) {
            ((AnalyticsRuntime.ServiceClient) first).record(second, third);
        }
    }

    // Kind 12 (measurement): asks the service client for the current screen and passes it to the
    // receiver; with no service on this host the receiver gets an empty bundle.
    public c(Object first, Object second, Object third, int kind) {
        this(first, second, third, kind, false);
    }
}
