// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (camera2), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. No member of it
// is called.
package app.camera2;

public class FormSubmitter {
}
