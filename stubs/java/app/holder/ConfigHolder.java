// Stand-in for the holder CameraX's ImageCapture keeps its pipeline in (camera-core; CameraX is
// replaced by stand-ins here, as the camera is a device this host lacks): config holds the
// capture-node holder.
package app.holder;

public final class ConfigHolder {
    public Object config;
}
