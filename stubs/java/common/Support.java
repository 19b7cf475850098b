package common;

// Stand-in for Firebase datatransport's WallTimeClock (kind 8): the wall-clock time.
public final class Support {
    private final int kind;

    public Support(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
