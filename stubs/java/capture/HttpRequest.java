// Stand-in for CameraX's CaptureSessionRepository (camera2), under the name the code uses: the
// camera is a device this host lacks. items are the sessions, closing those being closed.
package capture;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class HttpRequest {
    public final Object lock = new Object();
    public final LinkedHashSet closing = new LinkedHashSet();
    public final List items = new ArrayList();

    public ArrayList copyItems() {
        synchronized (lock) {
            return new ArrayList(items);
        }
    }
}
