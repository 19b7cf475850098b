// Stand-in for firebase-encoders' ObjectEncoderContext (no Firebase host here): collects the
// fields written to it, in order.
package app.encoding;

import java.util.LinkedHashMap;

public final class EncoderContext {
    public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public EncoderContext add(FieldSpec field, Object value) {
        fields.put(field.name, value);
        return this;
    }
}
