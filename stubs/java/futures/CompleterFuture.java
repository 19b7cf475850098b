// Stand-in for CameraX's FutureChain as the chaining future extends it: completer completes it.
package futures;

import androidx.concurrent.futures.b_2;

public class CompleterFuture {
    public b_2 completer;
}
