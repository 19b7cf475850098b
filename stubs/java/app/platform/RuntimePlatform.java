package app.platform;

import okhttp3.internal.platform.Platform;

// Stand-in for OkHttp's Platform as the upload code uses it: the stack trace kept for a response
// body that is never closed.
public final class RuntimePlatform {
    public static final RuntimePlatform instance = new RuntimePlatform();

    public Object stackTraceForCloseable() {
        return Platform.get().getStackTraceForCloseable("response.body().close()");
    }
}
