// Stand-in for CameraX's Config (camera-core): the camera is a device this host lacks, so CameraX
// is replaced by stand-ins. Only its priority enum is named by the code.
package androidx.camera.core.impl;

public final class Config {
    private Config() {
    }

    // Lower ordinal wins when the same option is stored at several priorities.
    public enum OptionPriority {
        ALWAYS_OVERRIDE,
        HIGH_PRIORITY_REQUIRED,
        REQUIRED,
        OPTIONAL
    }
}
