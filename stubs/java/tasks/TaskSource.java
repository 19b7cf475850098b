package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Stand-in for Google Play services' Tasks API: one class plays both the Task and its
// TaskCompletionSource, as the code uses them under one name. The play-services-tasks artifact
// names its members differently (the code calls the internal queue), so this small one is used.
// It completes once; listeners added before completion are queued and run when it completes,
// listeners added after run at once, each on the executor it was added with.
public class TaskSource<T> {
    // The completion-source view of the task is the task itself.
    public final TaskSource<T> task = this;
    public final Object lock = new Object();
    // Completion callbacks waiting for the task (the code also queues its own entries here).
    public final List<TaskCompleteListener<T>> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    private T result;
    private Exception exception;

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                // Play services throws RuntimeExecutionException here; this stub wraps the
                // exception in a plain RuntimeException instead.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(T value) {
        // Play services throws DuplicateTaskCompletionException here, a subclass of
        // IllegalStateException.
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(T value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flushListeners();
        return true;
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * A null exception is accepted here, and the task then reads as successful; Play services
     * rejects a null exception.
     */
    public boolean trySetException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flushListeners();
        return true;
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flushListeners();
        return true;
    }

    // Runs the queued callbacks once the task is complete; before that it does nothing.
    public void flushListeners() {
        List<TaskCompleteListener<T>> ready;
        synchronized (lock) {
            if (!complete || listeners.isEmpty()) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener<T> listener : ready) {
            listener.onComplete(this);
        }
    }

    private TaskSource<T> queue(TaskCompleteListener<T> listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
        flushListeners();
        return this;
    }

    public TaskSource<T> addOnSuccessListener(SuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskHolder.DEFAULT_EXECUTOR, listener);
    }

    public TaskSource<T> addOnSuccessListener(final Executor executor, final SuccessListener<? super T> listener) {
        return queue(new TaskCompleteListener<T>() {
            @Override
            public void onComplete(final TaskSource<T> done) {
                if (done.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(done.getResult());
                        }
                    });
                }
            }
        });
    }

    public TaskSource<T> addOnFailureListener(FailureListener listener) {
        return addOnFailureListener(TaskHolder.DEFAULT_EXECUTOR, listener);
    }

    public TaskSource<T> addOnFailureListener(final Executor executor, final FailureListener listener) {
        return queue(new TaskCompleteListener<T>() {
            @Override
            public void onComplete(final TaskSource<T> done) {
                if (!done.isCanceled() && done.getException() != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(done.getException());
                        }
                    });
                }
            }
        });
    }

    public TaskSource<T> addOnCompleteListener(TaskCompleteListener<T> listener) {
        return addOnCompleteListener(TaskHolder.DEFAULT_EXECUTOR, listener);
    }

    public TaskSource<T> addOnCompleteListener(final Executor executor, final TaskCompleteListener<T> listener) {
        return queue(new TaskCompleteListener<T>() {
            @Override
            public void onComplete(final TaskSource<T> done) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(done);
                    }
                });
            }
        });
    }

    // A new task, completed on the executor with what the continuation makes of this one.
    public <R> TaskSource<R> continueWith(final Executor executor, final Continuation<T, R> continuation) {
        final TaskSource<R> next = new TaskSource<>();
        queue(new TaskCompleteListener<T>() {
            @Override
            public void onComplete(final TaskSource<T> done) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.setResult(continuation.then(done));
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    // The completion-entry queue and its flush, the value and the listener adders under the names
    // Google Play services' own entries use (the merged continuation runnable calls them).
    public final EntryQueue queue = new EntryQueue();

    public final class EntryQueue {
        public void post(TaskCompleteListener<T> entry) {
            synchronized (lock) {
                listeners.add(entry);
            }
        }
    }

    public void schedule() {
        flushListeners();
    }

    public T getValue() {
        return getResult();
    }

    public TaskSource<T> addSuccess(Executor executor, SuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public TaskSource<T> addFailure(Executor executor, FailureListener listener) {
        return addOnFailureListener(executor, listener);
    }
}
