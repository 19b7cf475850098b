package tasks;

import java.util.concurrent.Executor;

// Stand-in for Google Play services' onSuccessTask completion entry: queued on a source task, it
// runs its continuation on the executor when the source succeeds and completes its own task with
// the outcome of the task the continuation returns.
public final class TokenTask<T, R> implements TaskCompleteListener<T> {
    public final Executor executor;
    public final Object function;
    public final TaskSource<R> source;

    public TokenTask(Executor executor, SuccessContinuation<T, R> function, TaskSource<R> source) {
        this.executor = executor;
        this.function = function;
        this.source = source;
    }

    @Override
    public void onComplete(final TaskSource<T> done) {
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
