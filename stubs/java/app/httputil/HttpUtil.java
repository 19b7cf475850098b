package app.httputil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

// Stand-in for OkHttp's internal helpers the upload code calls: an immutable copy of the parts,
// and a timeout in milliseconds checked the way OkHttp checks one.
public final class HttpUtil {
    private HttpUtil() {
    }

    public static <T> List<T> toImmutableList(List<T> list) {
        return Util.immutableList(list);
    }

    // 60 units, the timeout the app gives every request (its Volley retry policies use 60000 ms).
    public static int timeoutMillis(TimeUnit unit) {
        return Util.checkDuration("timeout", 60, unit);
    }
}
