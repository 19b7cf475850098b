// Stand-in for CameraX's CaptureSession (camera2; R8 name): the camera is a device this host lacks,
// so CameraX is replaced by stand-ins. a is the session lock, b the capture requests waiting for
// the session, d its opener and i its state.
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

import futures.FutureHelpers;
import listenable.PendingResult;

public class m_2 {
    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public final Object a = new Object();
    public final List b = new ArrayList();
    public final Opener d = new Opener();
    public State i = State.INITIALIZED;

    // SynchronizedCaptureSession.Opener: u() stops it.
    public static final class Opener {
        public volatile boolean stopped;

        public boolean u() {
            stopped = true;
            return true;
        }
    }

    // Closes the surfaces the session was configured with; the stand-in holds none.
    public void a() {
    }

    // Finishes closing: the session is released.
    public void c() {
        synchronized (a) {
            i = State.RELEASED;
        }
    }

    // Issues capture requests; with no camera device they go nowhere.
    public void h(List requests) {
    }

    // Releases the session; the returned future is done once it is.
    public PendingResult l() {
        synchronized (a) {
            i = State.RELEASED;
        }
        return FutureHelpers.completed(null);
    }
}
