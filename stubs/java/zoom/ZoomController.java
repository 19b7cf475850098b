package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

// Stand-in for PhotoView's zoom attacher (PhotoView is not served; see
// com.github.chrisbanes.photoview.PhotoView): the zoom matrix of an image view, its current scale
// and the largest scale allowed.
public class ZoomController {
    public final ImageView view;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3f;
    private final float[] values = new float[9];

    public ZoomController(ImageView view) {
        this.view = view;
    }

    public float scale() {
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        if (view != null) {
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(matrix);
        }
    }
}
