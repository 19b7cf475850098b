package app.messaging;

import app.encoding.FieldSpec;
import app.encoding.ObjectEncoder;

/**
 * Kept as a shared instance, but encode never returns normally, so this type can never be written.
 */
public final class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder();

    static {
        FieldSpec.of("messagingClientEventExtension");
    }

    @Override // ObjectEncoder
    public final void encode(Object value, Object output) {
        // Any value fails: null when it is read, anything else on the type check.
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
