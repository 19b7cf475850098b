// Stand-in for CameraX's Futures.makeTimeoutFuture resolver (camera-core), under the name the code
// uses: the camera is a device this host lacks. The new future takes the source's result, or
// fails once millis have passed without one.
package app.upload;

import androidx.concurrent.futures.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import concurrent.CompleterResolver;
import listenable.PendingResult;

public final class TimeoutTask implements CompleterResolver {
    public final PendingResult source;
    public final Executor executor;
    public final long millis;
    public final int kind;

    public TimeoutTask(PendingResult source, Executor executor, long millis, int kind) {
        this.source = source;
        this.executor = executor;
        this.millis = millis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(final b_2 completer) {
        source.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    completer.a(source.get());
                } catch (Exception e) {
                    completer.b(e);
                }
            }
        }, executor);
        // CameraX cancels the timeout once the source is done; this thread always sleeps the full
        // millis.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    return;
                }
                completer.b(new TimeoutException("Future[" + source + "] is not done within " + millis + " ms."));
            }
        }).start();
        return "TimeoutFuture[" + source + "]";
    }
}
