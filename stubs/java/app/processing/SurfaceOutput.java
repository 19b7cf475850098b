// Stand-in for CameraX's SurfaceOutput (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins.
package app.processing;

public class SurfaceOutput {
    private boolean closed;

    public synchronized void close() {
        closed = true;
    }
}
