// Stand-in for CameraX's SafeCloseImageReaderProxy (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins. It wraps a reader.
package imaging;

import androidx.camera.core.impl.u0_2;

public class SafeImageReader implements u0_2 {
    public final Object reader;

    public SafeImageReader(Object reader) {
        this.reader = reader;
    }

    // Closes the reader it wraps.
    public void close() {
        if (reader instanceof com.google.android.gms.internal.measurement.x3_2) {
            ((com.google.android.gms.internal.measurement.x3_2) reader).close();
        }
    }
}
