// Stand-in for datatransport's EventInternal and its Builder (the Firebase event transport library
// is absent here): the event's metadata; the builder's a adds a metadata entry, f builds the event.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final Map<String, String> metadata;

    public EventInternal(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private final Map<String, String> metadata = new HashMap<>();

        public Builder a(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal f() {
            return new EventInternal(new HashMap<>(metadata));
        }
    }
}
