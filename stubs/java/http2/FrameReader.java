// Stand-in for OkHttp's Http2Reader as the merged reader runnable drives it (its handler type is the
// runnable): nextFrame reads one frame and says whether there was one; nothing is read here.
package http2;

import java.io.Closeable;
import java.io.IOException;

public interface FrameReader extends Closeable {
    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}
