// Stand-in for a CameraX camera2 runnable (R8 name; CameraX is replaced by stand-ins here, as the
// camera is a device this host lacks): kind 0 marks the camera-availability check it carries as
// run.
package androidx.camera.camera2.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.ListLoadCallback;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((AtomicBoolean) ((ListLoadCallback) target).done).set(true);
    }
}
