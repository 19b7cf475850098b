// Stand-in for an ML Kit client counter (ML Kit is absent here): count of open calls, the shared
// pool and the ready flag.
package stats;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CallCounter {
    public static boolean initialized;
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean ready = new AtomicBoolean();
    public final Pool pool = new Pool();

    public static final class Pool {
        public int resets;

        public void reset() {
            resets++;
        }
    }
}
