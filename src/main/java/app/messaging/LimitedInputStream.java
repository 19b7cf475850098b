/*
 * Wraps a stream so callers see at most 1048577 bytes. remaining counts down on each read and
 * skip, and once it reaches zero, reads report end of stream even if the wrapped stream has more.
 * mark and reset save and restore that count along with the wrapped stream's position.
 */
package app.messaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means no mark has been set, and reset refuses while it holds that value.
     */
    public long markPosition = -1;
    // Reading stops after 1 MiB plus one byte.
    public long remaining = 1048577;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final int available() throws IOException {
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        // Stores the count left, not a byte offset. If you mark with 500 left and then read 200,
        // 300 are left, and reset restores 500.
        this.markPosition = this.remaining;
    }

    @Override
    public final int read() throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            this.remaining--;
        }
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        // Support is checked before the mark, so a wrapped stream without mark support fails with
        // that message even after mark() was called.
        if (this.in.markSupported()) {
            long mark = this.markPosition;
            if (mark != -1) {
                this.in.reset();
                this.remaining = mark;
                return;
            }
            throw new IOException("Mark not set");
        }
        throw new IOException("Mark not supported");
    }

    @Override
    public final long skip(long count) throws IOException {
        // Subtracts what the wrapped stream actually skipped, which may be less than what was
        // asked for.
        long min = Math.min(count, this.remaining);
        long skip = this.in.skip(min);
        this.remaining -= skip;
        return skip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        // Clamps the request to what is left: with 10 bytes left and length 4096, at most 10 are
        // read. The int cast stays in range because the minimum never exceeds length.
        int read = this.in.read(buffer, offset, (int) Math.min((long) length, left));
        if (read != -1) {
            this.remaining -= (long) read;
        }
        return read;
    }
}
