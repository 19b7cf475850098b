package androidx.recyclerview.widget;

import java.util.concurrent.atomic.AtomicLong;

// Stand-in for a Play services telemetry listener (filed under this R8 name): kind 3 marks the
// time of the last logged report in the owner's clock once its log call completes.
public final class b_2 implements Runnable {
    private final Object owner;
    private final long time;
    private final int kind;

    public b_2(Object owner, long time, int kind) {
        this.owner = owner;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((AtomicLong) ((okhttp3.t_2) owner).getTertiary()).set(time);
        }
    }
}
