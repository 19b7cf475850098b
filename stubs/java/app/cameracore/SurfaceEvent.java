// Stand-in for CameraX's SurfaceOutput.Event (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.cameracore;

import app.processing.SurfaceOutput;

public final class SurfaceEvent {
    public static final int EVENT_REQUEST_CLOSE = 0;

    public final int eventCode;
    public final SurfaceOutput surfaceOutput;

    public SurfaceEvent(int eventCode, SurfaceOutput surfaceOutput) {
        this.eventCode = eventCode;
        this.surfaceOutput = surfaceOutput;
    }
}
