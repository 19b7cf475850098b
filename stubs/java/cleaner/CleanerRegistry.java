// Stand-in for ML Kit's Cleaner (no Play services host here): the queue the cleaner thread reads
// and the references kept reachable until it does.
package cleaner;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CleanerRegistry {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
