package imageheader;

import java.io.IOException;

// Stand-in for the reader Glide's DefaultImageHeaderParser reads image headers through.
public interface ByteReader {
    long skipBytes(long n) throws IOException;

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;
}
