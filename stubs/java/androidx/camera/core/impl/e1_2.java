// Stand-in for CameraX's Observable.Observer (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins. b gets each new value.
package androidx.camera.core.impl;

public interface e1_2 {
    void b(Object value);

    void onError(Throwable error);
}
