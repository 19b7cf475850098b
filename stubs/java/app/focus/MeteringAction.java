// Stand-in for CameraX's FocusMeteringAction (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.focus;

public final class MeteringAction {
}
