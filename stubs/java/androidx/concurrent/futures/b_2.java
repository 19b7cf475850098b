package androidx.concurrent.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer (not on this
// classpath): a(value) and b(error) complete the future c once; c runs its listeners then.
public final class b_2 {
    public final Result c = new Result();

    public boolean a(Object value) {
        return c.complete(value, null, false);
    }

    public boolean b(Throwable error) {
        return c.complete(null, error, false);
    }

    // The future a completer completes.
    public static final class Result implements Future<Object> {
        private boolean done;
        private boolean cancelled;
        private Object value;
        private Throwable error;
        private final java.util.ArrayList<Object[]> listeners = new java.util.ArrayList<>();

        synchronized boolean complete(Object value, Throwable error, boolean cancel) {
            if (done) {
                return false;
            }
            this.done = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancel;
            notifyAll();
            for (Object[] listener : listeners) {
                ((Executor) listener[1]).execute((Runnable) listener[0]);
            }
            listeners.clear();
            return true;
        }

        public synchronized void addListener(Runnable listener, Executor executor) {
            if (done) {
                executor.execute(listener);
            } else {
                listeners.add(new Object[] {listener, executor});
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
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
        public synchronized Object get() throws InterruptedException, ExecutionException {
            while (!done) {
                wait();
            }
            return result();
        }

        @Override
        public synchronized Object get(long timeout, TimeUnit unit)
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

        private Object result() throws ExecutionException {
            if (cancelled) {
                throw new CancellationException();
            }
            if (error != null) {
                throw new ExecutionException(error);
            }
            return value;
        }
    }
}
