// Stand-in for Guava's ListenableFuture as the futures code here awaits it (not on this classpath).
package app.dispatch4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface Awaitable extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
