// Stand-in for CameraX's ImageProxy (camera-core): a captured image, a() its height, b() its
// width, planes() its pixel planes. The camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package imaging;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int a();

    int b();

    Plane[] planes();

    @Override
    void close();

    // One pixel plane of the image.
    interface Plane {
        ByteBuffer buffer();
    }
}
