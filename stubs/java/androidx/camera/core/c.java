// Stand-in for a CameraX core class (R8 name; CameraX is replaced by stand-ins here, as the camera
// is a device this host lacks) whose n() the merged runnable posts: it ends the work it tracks.
package androidx.camera.core;

public class c {
    public volatile boolean ended;

    public void n() {
        ended = true;
    }
}
