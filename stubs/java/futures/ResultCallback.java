// Stand-in for CameraX's FutureCallback (camera-core): told the value or the failure of a future.
package futures;

public interface ResultCallback {
    void onResult(Object result);

    void onException(Throwable error);
}
