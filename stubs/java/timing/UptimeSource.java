package timing;

// Stand-in for Firebase datatransport's UptimeClock (kind 8): time since boot.
public final class UptimeSource {
    private final int kind;

    public UptimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
