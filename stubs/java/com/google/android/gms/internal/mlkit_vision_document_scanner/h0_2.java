package com.google.android.gms.internal.mlkit_vision_document_scanner;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskCompleteListener;
import tasks.TaskHolder;
import tasks.TaskSource;

// Stand-in for Google Play services' Tasks helper class (R8 gave it this name): d = forException,
// e = forResult, f = whenAll.
public final class h0_2 {
    private h0_2() {
    }

    public static <T> TaskSource<T> d(Exception exception) {
        TaskSource<T> task = new TaskSource<>();
        task.setException(exception);
        return task;
    }

    public static <T> TaskSource<T> e(T result) {
        TaskSource<T> task = new TaskSource<>();
        task.setResult(result);
        return task;
    }

    // Completes when every task has; fails with the last failure seen, if any.
    public static TaskSource<Void> f(Collection<? extends TaskSource> tasks) {
        final TaskSource<Void> all = new TaskSource<>();
        if (tasks == null || tasks.isEmpty()) {
            all.setResult(null);
            return all;
        }
        final AtomicInteger remaining = new AtomicInteger(tasks.size());
        final Exception[] failure = new Exception[1];
        for (TaskSource<?> task : tasks) {
            @SuppressWarnings("unchecked")
            TaskSource<Object> each = (TaskSource<Object>) task;
            each.addOnCompleteListener(TaskHolder.DIRECT, new TaskCompleteListener<Object>() {
                @Override
                public void onComplete(TaskSource<Object> done) {
                    synchronized (failure) {
                        if (done.getException() != null) {
                            failure[0] = done.getException();
                        }
                    }
                    if (remaining.decrementAndGet() == 0) {
                        if (failure[0] != null) {
                            // This stub fails with the task's own exception. Play services'
                            // whenAll instead fails with an ExecutionException that counts the
                            // failed tasks, and it can also end cancelled.
                            all.setException(failure[0]);
                        } else {
                            all.setResult(null);
                        }
                    }
                }
            });
        }
        return all;
    }
}
