// Stand-in for a deferred Play services task (no Play services host here): handler is told to
// run its queued work.
package app.support;

public final class DeferredTask {
    public final Handler handler;

    public interface Handler {
        void dispatch();
    }

    public DeferredTask(Handler handler) {
        this.handler = handler;
    }
}
