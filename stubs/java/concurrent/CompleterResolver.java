package concurrent;

import androidx.concurrent.futures.b_2;

// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Resolver: it is handed the
// completer of a new future and returns a label for it.
public interface CompleterResolver {
    Object attachCompleter(b_2 completer);
}
