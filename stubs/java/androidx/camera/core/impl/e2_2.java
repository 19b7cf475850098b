// Stand-in for CameraX's UseCaseConfig (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface e2_2 extends n1_2 {
    c z = new c("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c B = new c("camerax.core.useCase.zslDisabled", Boolean.class);
    c C = new c("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c D = new c("camerax.core.useCase.captureType", UseCaseConfigFactory.CaptureType.class);
    c E = new c("camerax.core.useCase.previewStabilizationMode", Integer.class);
    c F = new c("camerax.core.useCase.videoStabilizationMode", Integer.class);
}
