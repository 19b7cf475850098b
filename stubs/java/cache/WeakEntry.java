// Stand-in for ML Kit's Cleaner entry (ML Kit is absent here): a weak reference in entries, with
// the handler run when its referent is collected.
package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

public class WeakEntry extends WeakReference<Object> {
    public final Set entries;
    public final Runnable handler;

    public WeakEntry(Object referent, ReferenceQueue<Object> queue, Set entries, Runnable handler) {
        super(referent, queue);
        this.entries = entries;
        this.handler = handler;
    }
}
