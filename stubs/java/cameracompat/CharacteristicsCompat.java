// Stand-in for CameraX's CameraCharacteristicsCompat (camera-camera2), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. Values are
// read from the characteristics it wraps and kept once read.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public synchronized <T> T get(CameraCharacteristics.Key<T> key) {
        if (cache.containsKey(key)) {
            return (T) cache.get(key);
        }
        T value = characteristics.get(key);
        if (value != null) {
            cache.put(key, value);
        }
        return value;
    }
}
