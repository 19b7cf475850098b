// Stand-in for CameraX's OptionsBundle (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. Reads look up the option map.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.processing.OptionCallback;

/**
 * Keeps each option's values by priority, with options sorted by id; reads take the lowest-ordinal
 * priority present, and a missing option throws IllegalArgumentException except in Q, which
 * returns the fallback.
 */
public class h1_2 implements g0_2 {
    // EMPTY_BUNDLE
    public static final h1_2 Z = new h1_2(new TreeMap<c, Map<Config.OptionPriority, Object>>());

    protected final TreeMap<c, Map<Config.OptionPriority, Object>> options;

    h1_2(TreeMap<c, Map<Config.OptionPriority, Object>> options) {
        this.options = options;
    }

    // from(config): an immutable copy
    public static h1_2 a(b1_2 config) {
        if (h1_2.class.equals(config.getClass())) {
            return config;
        }
        return new h1_2(copy(config.options));
    }

    static TreeMap<c, Map<Config.OptionPriority, Object>> copy(TreeMap<c, Map<Config.OptionPriority, Object>> from) {
        TreeMap<c, Map<Config.OptionPriority, Object>> to = new TreeMap<>();
        for (Map.Entry<c, Map<Config.OptionPriority, Object>> entry : from.entrySet()) {
            to.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
        return to;
    }

    // The value stored at the strongest priority.
    private static Config.OptionPriority first(Map<Config.OptionPriority, Object> values) {
        return Collections.min(values.keySet());
    }

    @Override
    public Set A() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Config.OptionPriority P(c option) {
        Map<Config.OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return first(values);
    }

    @Override
    public Object Q(c option, Object valueIfMissing) {
        Map<Config.OptionPriority, Object> values = options.get(option);
        return values == null ? valueIfMissing : values.get(first(values));
    }

    @Override
    public Object x(c option) {
        Map<Config.OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values.get(first(values));
    }

    @Override
    public boolean g(c option) {
        return options.containsKey(option);
    }

    /**
     * Offers options in id order until the callback returns false; CameraX's findOptions instead
     * takes an id prefix and offers only the matching options.
     */
    @Override
    public void v(OptionCallback callback) {
        for (c option : options.keySet()) {
            if (!callback.onOptionMatched(option)) {
                break;
            }
        }
    }

    @Override
    public Set I(c option) {
        Map<Config.OptionPriority, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object j(c option, Config.OptionPriority priority) {
        Map<Config.OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return values.get(priority);
    }
}
