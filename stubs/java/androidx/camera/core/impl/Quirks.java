// Stand-in for CameraX's Quirks (camera-core): the camera is a device this host lacks, so CameraX
// is replaced by stand-ins. Lookups search the list of quirks it holds.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    public final List<Quirk> a;

    public Quirks(List<Quirk> quirks) {
        this.a = new ArrayList<>(quirks);
    }

    // The first quirk of that class, or null.
    public <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : a) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }

    public boolean contains(Class<? extends Quirk> quirkClass) {
        for (Quirk quirk : a) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }
}
