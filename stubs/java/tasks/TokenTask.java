package tasks;

import java.util.concurrent.Executor;

// Stand-in for Google Play services' onSuccessTask completion entry: queued on a source task, it
// runs its continuation on the executor when the source succeeds and completes its own task with
// the outcome of the task the continuation returns.
public final class TokenTask<T, R> implements TaskCompleteListener<T>, TaskCallback {
    public final Executor executor;
    public final Object function;
    public final TaskSource<R> source;
    // The entry's failure listener (the onFailure role) and, for a cancellation entry, the
    // callback it tells.
    public Object listener;
    private TaskCallback callback;

    public TokenTask(Executor executor, SuccessContinuation<T, R> function, TaskSource<R> source) {
        this.executor = executor;
        this.function = function;
        this.source = source;
    }

    // A cancellation entry: queued on a task, it tells callback when the task is cancelled.
    public TokenTask(Executor executor, TaskCallback callback) {
        this.executor = executor;
        this.function = callback;
        this.source = null;
        this.callback = callback;
    }

    public void fail(Exception e) {
        source.setException(e);
    }

    public void cancel() {
        source.cancel();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        source.setResult((R) result);
    }

    @Override
    public void onFailure(Exception e) {
        source.setException(e);
    }

    @Override
    public void onComplete() {
        source.cancel();
    }

    @Override
    public void onComplete(final TaskSource<T> done) {
        if (callback != null) {
            if (done.isCanceled()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (done.isCanceled()) {
                    source.cancel();
                    return;
                }
                if (done.getException() != null) {
                    source.setException(done.getException());
                    return;
                }
                TaskSource<R> next;
                try {
                    next = ((SuccessContinuation<T, R>) function).then(done.getResult());
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                if (next == null) {
                    source.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                next.addOnCompleteListener(TaskHolder.DIRECT, new TaskCompleteListener<R>() {
                    @Override
                    public void onComplete(TaskSource<R> outcome) {
                        if (outcome.isCanceled()) {
                            source.cancel();
                        } else if (outcome.getException() != null) {
                            source.setException(outcome.getException());
                        } else {
                            source.setResult(outcome.getResult());
                        }
                    }
                });
            }
        });
    }
}
