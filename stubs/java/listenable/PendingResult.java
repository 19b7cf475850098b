package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Stand-in for Guava's ListenableFuture (not on this classpath): a future that runs listeners
// when it completes.
public interface PendingResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
