package loader;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Glide's ModelCache: remembers up to maxSize model conversions, least recently
// used dropped first.
public final class ModelCache {
    private final LinkedHashMap<Object, Object> cache;

    public ModelCache(final long maxSize) {
        cache = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    /**
     * Keyed by model alone; Glide's cache also keys on width and height.
     */
    public synchronized Object get(Object model) {
        return cache.get(model);
    }

    public synchronized void put(Object model, Object value) {
        cache.put(model, value);
    }
}
