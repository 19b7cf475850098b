// Stand-in for firebase-encoders' ObjectEncoder (no Firebase host here): writes one value to an
// encoder context.
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object output) throws IOException;
}
