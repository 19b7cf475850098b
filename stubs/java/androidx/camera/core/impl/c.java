// Stand-in for CameraX's Config.Option (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. Options are told apart by id.
package androidx.camera.core.impl;

public final class c implements Comparable<c> {
    public final String id;
    public final Class<?> valueClass;

    public c(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public boolean equals(Object other) {
        // Equal by id alone; CameraX's Option also compares valueClass and token.
        return other instanceof c && id.equals(((c) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int compareTo(c other) {
        return id.compareTo(other.id);
    }

    @Override
    public String toString() {
        return "Option{id=" + id + "}";
    }
}
