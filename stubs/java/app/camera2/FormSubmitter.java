// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (camera2), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. submit tells
// the session's state callback it closed; the stand-in session has no callback to tell.
package app.camera2;

public class FormSubmitter {
    public void submit(FormSubmitter session) {
    }
}
