// Stand-in for the reusable entry of one of Glide's small object pools: taken from the pool,
// filled in by the user and put back.
package pool;

public final class PooledEntry {
    public Object value;

    public void reset() {
        value = null;
    }
}
