// Stand-in for CameraX's CaptureNode (camera-core; CameraX is replaced by stand-ins here, as the
// camera is a device this host lacks): the tracker of the request in flight.
package app.capture;

public final class CaptureNode {
    public final CaptureTracker tracker = new CaptureTracker();
}
