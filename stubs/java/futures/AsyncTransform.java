package futures;

import listenable.PendingResult;

// Stand-in for CameraX's AsyncFunction: maps a value to a future of the result.
public interface AsyncTransform {
    PendingResult apply(Object input);
}
