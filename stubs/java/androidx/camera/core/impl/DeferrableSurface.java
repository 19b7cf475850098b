// Stand-in for CameraX's DeferrableSurface (camera-core): the camera is a device this host lacks,
// so CameraX is replaced by stand-ins. Closing marks it closed once.
package androidx.camera.core.impl;

public class DeferrableSurface {
    private boolean closed;

    // close
    public final void a() {
        synchronized (this) {
            closed = true;
        }
    }

    public static final class SurfaceClosedException extends Exception {
        /**
         * The surface argument is dropped here; CameraX's exception keeps it for
         * getDeferrableSurface().
         */
        public SurfaceClosedException(DeferrableSurface surface, String message) {
            super(message);
        }

    }
}
