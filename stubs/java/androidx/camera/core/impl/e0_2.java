// Stand-in for CameraX's CaptureConfig (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public final class e0_2 {
    // OPTION_ROTATION and OPTION_JPEG_QUALITY
    public static final c i = new c("camerax.core.captureConfig.rotation", Integer.class);
    public static final c j = new c("camerax.core.captureConfig.jpegQuality", Integer.class);

    // implementationOptions
    public final h1_2 b;
    private final int id;

    public e0_2(int id, h1_2 options) {
        this.id = id;
        this.b = options;
    }

    // getId
    public int a() {
        return id;
    }
}
