// Stand-in for datatransport's EventInternal.Builder (R8 filed it under this Glide name; the
// Firebase event transport library is absent here): a adds a metadata entry, f builds the event.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private final Map<String, String> metadata = new HashMap<>();

    public d_2 a(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public Event f() {
        return new Event(new HashMap<>(metadata));
    }

    // The event the builder builds.
    public static final class Event {
        public final Map<String, String> metadata;

        public Event(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public d_2 toBuilder() {
            d_2 builder = new d_2();
            builder.metadata.putAll(metadata);
            return builder;
        }
    }
}
