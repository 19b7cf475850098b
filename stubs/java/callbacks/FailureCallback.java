// Stand-in for Guava's FutureCallback as CameraX uses it, failure side: told when a future fails.
package callbacks;

public interface FailureCallback {
    void onFailure(Throwable throwable);
}
