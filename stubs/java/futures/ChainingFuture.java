// Stand-in for CameraX's ChainingListenableFuture: pending is the input future it waits on.
package futures;

public class ChainingFuture extends ChainedFuture {
    public Object pending;
    public boolean cancelled;

    /**
     * Always true, and pending is left running; CameraX's version cancels it too.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        if (completer != null) {
            completer.c.cancel(mayInterruptIfRunning);
        }
        return true;
    }
}
