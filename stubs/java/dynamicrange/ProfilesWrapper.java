// Stand-in for CameraX's DynamicRangesCompatApi33Impl (camera-camera2): the camera's dynamic range
// profiles, kept as read. The camera is a device this host lacks, so CameraX is replaced by
// stand-ins.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class ProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public ProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
