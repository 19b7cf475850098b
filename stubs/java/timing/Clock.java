// Stand-in for Google Play services' Clock (DefaultClock): wall and elapsed time.
package timing;

public final class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
