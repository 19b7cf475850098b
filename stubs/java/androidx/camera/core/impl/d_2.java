// Stand-in for CameraX's Identifier (camera-core), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins. Equal values make equal ids.
package androidx.camera.core.impl;

public final class d_2 {
    private final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && value.equals(((d_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Identifier{value=" + value + "}";
    }
}
