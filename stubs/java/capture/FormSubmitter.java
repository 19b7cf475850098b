// Stand-in for CameraX's SynchronizedCaptureSession (camera2), under the name the code uses: the
// camera is a device this host lacks. request is the repository of open sessions.
package capture;

public class FormSubmitter {
    public final HttpRequest request;
    public final Callback callback;
    public boolean closed;

    public FormSubmitter(HttpRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    // The session's state callback.
    public interface Callback {
        void onClosed();
    }

    // Releases what the session holds.
    public void cleanUp() {
        closed = true;
    }
}
