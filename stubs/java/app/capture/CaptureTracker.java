// Stand-in for CameraX's capture request tracking (camera-core; CameraX is replaced by stand-ins
// here, as the camera is a device this host lacks): whether the request finished or was aborted.
package app.capture;

public final class CaptureTracker {
    public boolean finished;
    public boolean cancelled;
}
