// Stand-in for the camera-id bookkeeping CameraX's Camera2CameraFactory shares between its camera
// infos (CameraX is replaced by stand-ins here, as the camera is a device this host lacks); kind
// tells which role it was made for.
package app.cameraid;

public final class CameraIdHolder {
    public final int kind;

    public CameraIdHolder(int kind) {
        this.kind = kind;
    }
}
