// Stand-in for CameraX's DefaultSurfaceProcessor.snapshot resolver (camera-core), under the name the
// code uses: the camera is a device this host lacks, so there is no frame to snapshot and the
// future fails.
package app.dispatch5;

import androidx.concurrent.futures.b_2;

import app.processing.SurfaceProcessor;
import concurrent.CompleterResolver;

public final class SnapshotResolver implements CompleterResolver {
    public final SurfaceProcessor processor;
    public final Integer jpegQuality;
    public final Integer rotationDegrees;

    public SnapshotResolver(SurfaceProcessor processor, Integer jpegQuality, Integer rotationDegrees) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public Object attachCompleter(b_2 completer) {
        completer.b(new IllegalStateException("No camera frame to snapshot."));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
