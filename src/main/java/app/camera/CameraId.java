/*
 * Immutable value pairing a camera ID string with a config ID. Both are checked non-null at
 * construction, and equals, hashCode and toString are value-based, so two instances with equal
 * fields can stand in for each other as map keys or set members.
 */
package app.camera;

import androidx.camera.core.impl.d_2;

public final class CameraId {
    public final String cameraIdString;
    public final d_2 cameraConfigId;

    public CameraId(String cameraIdString, d_2 cameraConfigId) {
        if (cameraIdString == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraIdString = cameraIdString;
        if (cameraConfigId == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.cameraConfigId = cameraConfigId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (other instanceof CameraId) {
            CameraId cameraId = (CameraId) other;
            String otherIdString = cameraId.cameraIdString;
            // Equal only when both fields are equal by their own equals; any other type, including
            // null, falls through to false below.
            return !this.cameraIdString.equals(otherIdString) || !this.cameraConfigId.equals(cameraId.cameraConfigId) ? false : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields: the string hash is XORed with 0xF4243 (which is 1000003), multiplied
        // by 1000003 and XORed with the config hash; since it uses the same fields as equals,
        // equal IDs always hash alike.
        return (this.cameraIdString.hashCode() ^ 0xF4243) * 1000003 ^ this.cameraConfigId.hashCode();
    }

    @Override
    public final String toString() {
        String idString = this.cameraIdString;
        d_2 configId = this.cameraConfigId;
        return "CameraId{cameraIdString=" + idString + ", cameraConfigId=" + configId + "}";
    }
}
