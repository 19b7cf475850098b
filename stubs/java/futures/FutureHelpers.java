package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.future.CompletedFuture;
import listenable.PendingResult;

// Stand-in for CameraX's Futures.immediateFuture: a future already completed with a value.
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static PendingResult completed(final Object value) {
        return CompletedFuture.of(value);
    }

    // Futures.nonCancellationPropagating: follows source, but cancelling it leaves source running.
    public static PendingResult nonCancellable(final PendingResult source) {
        return new PendingResult() {
            private volatile boolean cancelled;

            @Override
            public void addListener(Runnable listener, Executor executor) {
                source.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                if (source.isDone()) {
                    return false;
                }
                // Cancelling only sets the flag, so isDone turns true at once, but listeners added
                // here sit on source and run only when source finishes; in CameraX, cancelling the
                // returned future completes it and runs its listeners right away.
                cancelled = true;
                return true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public boolean isDone() {
                return cancelled || source.isDone();
            }

            @Override
            public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
                if (cancelled) {
                    throw new java.util.concurrent.CancellationException();
                }
                return source.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit) throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
                if (cancelled) {
                    throw new java.util.concurrent.CancellationException();
                }
                return source.get(timeout, unit);
            }
        };
    }

    // Futures.getUninterruptibly: waits for the value, keeping an interrupt for afterwards.
    public static Object awaitValue(java.util.concurrent.Future<?> future) throws java.util.concurrent.ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
