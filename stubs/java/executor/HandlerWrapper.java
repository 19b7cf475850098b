package executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Stand-in for CameraX's handler executor (camera-core; CameraX is replaced by stand-ins here, as
// the camera is a device this host lacks): kind 29 runs each command on the handler's thread.
public final class HandlerWrapper implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerWrapper(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
