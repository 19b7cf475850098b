package app.track;

import com.google.android.gms.internal.measurement.x3_2;

/**
 * Immutable pair of a key and the dispatcher that listens for it.
 */
public final class ImageRequestPair {
    public final x3_2 key;
    public final TaskDispatcher listener;

    public ImageRequestPair(x3_2 key, TaskDispatcher listener) {
        this.key = key;
        this.listener = listener;
    }
}
