// Stand-in for OkHttp's Util.closeQuietly under the name the code uses.
package ioutil;

import java.io.Closeable;

public final class Closer {
    private Closer() {
    }

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
