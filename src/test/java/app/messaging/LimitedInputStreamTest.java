/*
 * Checks that LimitedInputStream stops at its remaining count even when the wrapped stream still
 * holds bytes.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class LimitedInputStreamTest {
    @Test
    public void readingPastTheLimitStopsAtTheLimit() throws IOException {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[10]));
        in.remaining = 4;
        byte[] buffer = new byte[10];
        assertEquals(4, in.read(buffer, 0, 10));
        // Once the count is spent, both the single-byte and the bulk read report end of stream.
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 10));
    }
}
