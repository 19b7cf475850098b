package handler;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for androidx core's HandlerScheduledFuture: a task posted to a handler, completed
// through the completer it holds.
public final class ScheduledHandlerFuture implements Runnable {
    public final AtomicReference<androidx.concurrent.futures.b_2> completerRef = new AtomicReference<>();
    private final android.os.Handler handler;
    private final java.util.concurrent.Callable<?> task;

    public ScheduledHandlerFuture(android.os.Handler handler, java.util.concurrent.Callable<?> task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        androidx.concurrent.futures.b_2 completer = completerRef.getAndSet(null);
        if (completer == null) return;
        try {
            completer.a(task.call());
        } catch (Exception e) {
            completer.b(e);
        }
    }

    public void cancel() {
        handler.removeCallbacks(this);
        completerRef.set(null);
    }
}
