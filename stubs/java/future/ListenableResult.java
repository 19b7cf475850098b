// Stand-in for CameraX's ListenableFuture (Guava's type under the name the code uses): the camera
// is a device this host lacks, so the CameraX futures are replaced by this small settable future,
// which the concurrent-futures completer stand-in (androidx.concurrent.futures.b_2) completes too.
package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableResult<V> implements Future<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private V value;
    private Throwable failure;

    // Listeners run on their executor once the result is set; at once if it already is.
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean set(V result) {
        return complete(result, null, false);
    }

    /**
     * Unlike Guava's SettableFuture, which rejects a null throwable, a null here completes the
     * future as a success with value null.
     */
    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    private boolean complete(V result, Throwable throwable, boolean cancel) {
        List<Runnable> runs;
        List<Executor> execs;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = throwable;
            cancelled = cancel;
            runs = new ArrayList<>(listeners);
            execs = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
            notifyAll();
        }
        // An exception thrown by one executor ends this loop and reaches the caller, so later
        // listeners never run; Guava logs such a failure and goes on.
        for (int i = 0; i < runs.size(); i++) {
            execs.get(i).execute(runs.get(i));
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The interrupt flag is dropped; Guava's AbstractFuture keeps it for wasInterrupted.
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
