// Stand-in for CameraX's ImmediateFuture (camera-core), under the name the code uses: the camera is
// a device this host lacks. Kind 1 is a future that has already failed with error; kind 0 one that
// has already succeeded with value.
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import listenable.PendingResult;

public final class CompletedFuture implements PendingResult {
    public final int kind;
    public final Throwable error;
    private final Object value;

    public CompletedFuture(int kind, Throwable error) {
        this(kind, error, null);
    }

    private CompletedFuture(int kind, Throwable error, Object value) {
        this.kind = kind;
        this.error = error;
        this.value = value;
    }

    public static CompletedFuture of(Object value) {
        return new CompletedFuture(0, null, value);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // An exception thrown by the executor propagates here; CameraX's ImmediateFuture catches
        // and logs it.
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
    public Object get() throws ExecutionException {
        if (kind == 1) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
