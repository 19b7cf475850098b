package app.future;

import androidx.concurrent.futures.b_2;

// Stand-in for a CameraX holder of a pending completer, completed once and then cleared.
public class CompletionHolder {
    public b_2 completer;
}
