// Stand-in for the RGBA image CameraX's ImageProcessingUtil makes from a YUV one (CameraX is
// replaced by stand-ins here, as the camera is a device this host lacks): one plane of RGBA_8888
// pixels.
package imaging;

import java.nio.ByteBuffer;

public final class RgbImageProxy implements ImageProxy {
    private final int width;
    private final int height;
    private final ByteBuffer pixels;

    public RgbImageProxy(int width, int height, ByteBuffer pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    @Override
    public int a() {
        return height;
    }

    @Override
    public int b() {
        return width;
    }

    @Override
    public Plane[] planes() {
        return new Plane[] {() -> pixels};
    }

    /**
     * Releases nothing here; CameraX's proxy frees its image.
     */
    @Override
    public void close() {
    }
}
