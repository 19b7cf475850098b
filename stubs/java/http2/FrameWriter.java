// Stand-in for OkHttp's Http2Connection as its reader runnable closes it: the connection and
// stream error codes and the failure.
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public interface FrameWriter {
    void goAway(ErrorCode connectionCode, ErrorCode streamCode, IOException cause);
}
