// Stand-in for CameraX's SurfaceRequest (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. The first surface provided is
// kept; a later one is reported back as already provided.
package app.cameracore;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    public final DynamicRange dynamicRange;
    private Surface surface;

    public SurfaceRequest(Size resolution, DynamicRange dynamicRange) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
    }

    public void provideSurface(final Surface provided, Executor executor, final Consumer resultListener) {
        synchronized (this) {
            if (surface == null) {
                surface = provided;
                // The kept surface never gets a result; CameraX's request reports one when it is
                // done with it.
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                resultListener.accept(new SurfaceResult(SurfaceResult.RESULT_SURFACE_ALREADY_PROVIDED, provided));
            }
        });
    }
}
