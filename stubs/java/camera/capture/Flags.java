// Stand-in for Google Play services measurement's flag registry (no Play services host here):
// ALL lists the flags; SHUTDOWN_EXECUTOR_ON_CONNECT is the one the service connection reads.
package camera.capture;

import java.util.Collections;
import java.util.List;

public final class Flags {
    public static final Flag SHUTDOWN_EXECUTOR_ON_CONNECT = new Flag("measurement.service.shutdown_executor_on_connect", false);
    public static final List ALL = Collections.singletonList(SHUTDOWN_EXECUTOR_ON_CONNECT);

    private Flags() {
    }

    // One flag: its name and its value (the default, as no Play services host overrides it).
    public static final class Flag {
        public final String name;
        public final boolean value;

        Flag(String name, boolean value) {
            this.name = name;
            this.value = value;
        }
    }
}
