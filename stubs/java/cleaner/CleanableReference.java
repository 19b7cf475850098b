// Stand-in for ML Kit's Cleaner.PhantomCleanable (no Play services host here): when its referent
// is collected the cleaner thread takes it from the queue and runs its action once.
package cleaner;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanableReference extends PhantomReference<Object> {
    private final Set references;
    private final Runnable action;

    public CleanableReference(Object referent, ReferenceQueue queue, Set references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    public void clean() {
        if (references.remove(this)) {
            action.run();
        }
    }
}
