// Stand-in for CameraX's initialisation runnable (camera-core; R8 name): the camera is a device this
// host lacks, so CameraX is replaced by stand-ins. Kind 1 initialises the instance; the stand-in
// camera needs no set-up, so the initialisation completes at once.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class a_2 implements Runnable {
    public final int kind;
    public final long startMs;
    public final Object context;
    public final CameraX cameraX;
    public final androidx.concurrent.futures.b_2 completer;
    public final Executor executor;

    public a_2(int kind, long startMs, Object context, CameraX cameraX, androidx.concurrent.futures.b_2 completer, Executor executor) {
        this.kind = kind;
        this.startMs = startMs;
        this.context = context;
        this.cameraX = cameraX;
        this.completer = completer;
        this.executor = executor;
    }

    @Override
    public void run() {
        completer.a(null);
    }
}
