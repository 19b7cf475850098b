// Stand-in for CameraX's surface-result listener of the texture preview (camera-view), under the
// name the code uses: the camera is a device this host lacks. Kind 2: once the request reports its
// surface result the surface may be released, so the completer is set.
package app.dispatch5;

import androidx.concurrent.futures.b_2;
import androidx.core.util.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final b_2 completer;

    public ResultConsumer(int kind, b_2 completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.a(null);
    }
}
