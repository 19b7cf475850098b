package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import listenable.PendingResult;

// Stand-in for CameraX's Futures.immediateFuture: a future already completed with a value.
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static PendingResult completed(final Object value) {
        return new PendingResult() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return value;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
