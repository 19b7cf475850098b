package futures;

import androidx.concurrent.futures.b_2;

// Stand-in for CameraX's FutureChain: it holds the completer that completes it, attached once.
public class ChainedFuture {
    public b_2 completer;
}
