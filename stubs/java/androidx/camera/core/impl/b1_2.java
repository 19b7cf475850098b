// Stand-in for CameraX's MutableOptionsBundle (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class b1_2 extends h1_2 {
    private b1_2(TreeMap<c, Map<Config.OptionPriority, Object>> options) {
        super(options);
    }

    // create
    public static b1_2 b() {
        return new b1_2(new TreeMap<c, Map<Config.OptionPriority, Object>>());
    }

    // from(config): copies every option at every priority
    public static b1_2 h(g0_2 config) {
        TreeMap<c, Map<Config.OptionPriority, Object>> options = new TreeMap<>();
        for (Object o : config.A()) {
            c option = (c) o;
            Map<Config.OptionPriority, Object> values = new HashMap<>();
            for (Object p : config.I(option)) {
                Config.OptionPriority priority = (Config.OptionPriority) p;
                values.put(priority, config.j(option, priority));
            }
            options.put(option, values);
        }
        return new b1_2(options);
    }

    // insertOption: the value is stored at its priority, replacing one stored there before
    public void o(c option, Config.OptionPriority priority, Object value) {
        // There is no conflict check; CameraX throws on clashing values at conflicting priorities.
        Map<Config.OptionPriority, Object> values = options.get(option);
        if (values == null) {
            values = new HashMap<>();
            options.put(option, values);
        }
        values.put(priority, value);
    }
}
