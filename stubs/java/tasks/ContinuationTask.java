// Stand-in for Google Play services' continueWithTask completion entry: continuation maps the
// finished task to the next task, whose outcome completes source.
package tasks;

public class ContinuationTask implements TaskCallback {
    public final Continuation continuation;
    public final TaskSource source;

    public ContinuationTask(Continuation continuation, TaskSource source) {
        this.continuation = continuation;
        this.source = source;
    }

    public void fail(Exception e) {
        source.setException(e);
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        source.setException(e);
    }

    @Override
    public void onComplete() {
        source.cancel();
    }
}
