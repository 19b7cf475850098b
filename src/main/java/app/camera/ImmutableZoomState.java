/*
 * Immutable snapshot of four zoom floats (current ratio, maximum, minimum and linear zoom) with
 * value equality, hashing and a readable toString. Values are stored exactly as passed, with no
 * range or ordering checks on them.
 */
package app.camera;

public final class ImmutableZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (other instanceof ImmutableZoomState) {
            ImmutableZoomState immutableZoomState = (ImmutableZoomState) other;
            // Compares the bit patterns from Float.floatToIntBits rather than using ==, so two NaN
            // values count as equal while 0.0f and -0.0f do not; this keeps equals consistent with
            // hashCode.
            return !(Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio)
                    && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio)
                    && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio)
                    && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom)) ? false : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four bit patterns in field order: zoomRatio's bits XOR 1000003, then for each
        // next field multiply by 1000003 and XOR in its bits; int overflow simply wraps around.
        return (((Float.floatToIntBits(this.zoomRatio) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        float zoom = this.zoomRatio;
        float maxZoom = this.maxZoomRatio;
        float minZoom = this.minZoomRatio;
        float linear = this.linearZoom;
        // Yields text such as ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0,
        // minZoomRatio=1.0, linearZoom=0.14}.
        StringBuilder stringBuilder = new StringBuilder("ImmutableZoomState{zoomRatio=");
        stringBuilder.append(zoom);
        stringBuilder.append(", maxZoomRatio=");
        stringBuilder.append(maxZoom);
        stringBuilder.append(", minZoomRatio=");
        stringBuilder.append(minZoom);
        stringBuilder.append(", linearZoom=");
        stringBuilder.append(linear);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
