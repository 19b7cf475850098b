// Stand-in for CameraX's TransformUtils (camera-core): the normalized rect (-1,-1)-(1,1) that
// transforms map from. The camera is a device this host lacks.
package imagemeta;

import android.graphics.RectF;

public final class RectTransforms {
    public static final RectF DEFAULT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private RectTransforms() {
    }
}
