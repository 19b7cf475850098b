// Stand-in for a library error callback (Glide's and ML Kit's take this shape): told of a failure.
package listener;

public interface ErrorListener {
    void onError(Exception exception);
}
