package futures;

import androidx.concurrent.futures.b_2;

// Stand-in for CameraX's ListFuture (a future combining a list of futures): it holds the
// completer that completes it, attached once.
public class CombinedFuture {
    public b_2 completer;
}
