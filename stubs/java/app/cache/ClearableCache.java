// Stand-in for a library cache the merged runnable clears (Glide's memory caches are cleared this
// way): clear drops every entry.
package app.cache;

import java.util.LinkedHashMap;

public final class ClearableCache {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    public synchronized void clear() {
        entries.clear();
    }
}
