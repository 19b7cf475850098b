// Stand-in for CameraX's DynamicRangesCompat defaults (camera-camera2): the dynamic ranges of a
// camera that reports no profiles. The camera is a device this host lacks.
package dynamicrange;

import app.track.TaskDispatcher;

public final class DefaultDynamicRanges {
    public static final TaskDispatcher DEFAULT = new TaskDispatcher(2, null);

    private DefaultDynamicRanges() {
    }
}
