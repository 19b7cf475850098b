// Stand-in for firebase-encoders' FieldDescriptor (no Firebase host here): a field name and its
// properties (such as the protobuf tag), keyed by annotation type.
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldSpec {
    public final Map<Class<?>, Object> properties;
    public final String name;

    public FieldSpec(Map<Class<?>, Object> properties, String name) {
        this.properties = properties;
        this.name = name;
    }

    public static FieldSpec of(String name) {
        return new FieldSpec(Collections.<Class<?>, Object>emptyMap(), name);
    }
}
