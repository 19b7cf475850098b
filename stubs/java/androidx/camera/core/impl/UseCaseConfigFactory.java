// Stand-in for CameraX's UseCaseConfigFactory (camera-core): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. Only its capture-type enum is named by the code.
package androidx.camera.core.impl;

public final class UseCaseConfigFactory {
    private UseCaseConfigFactory() {
    }

    public enum CaptureType {
        IMAGE_CAPTURE,
        PREVIEW,
        IMAGE_ANALYSIS,
        VIDEO_CAPTURE,
        STREAM_SHARING,
        METERING_REPEATING
    }
}
