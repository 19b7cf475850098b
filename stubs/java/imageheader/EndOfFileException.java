package imageheader;

import java.io.IOException;

// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (not public in Glide):
// the header ended before a value was read.
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
