/*
 * Encodes a MessagingClientEventHolder by writing its event to an EncoderContext under one field
 * named "messagingClientEvent". The shared INSTANCE keeps no per-call state.
 */
package app.messaging;

import app.encoding.EncoderContext;
import app.encoding.FieldSpec;
import app.encoding.ObjectEncoder;
import app.proto.ProtoField;
import app.proto.ProtoFieldValue;
import app.reporting.MessagingClientEventHolder;
import app.support.Maps;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldSpec eventDescriptor;

    static {
        // The properties map holds one entry, ProtoField mapped to ProtoFieldValue(1), and is
        // wrapped as unmodifiable because this descriptor is shared by every encode call.
        FieldSpec descriptor = new FieldSpec(Maps.unmodifiable(Maps.mapOf(ProtoField.class, new ProtoFieldValue(1))), "messagingClientEvent");
        eventDescriptor = descriptor;
    }

    @Override // ObjectEncoder
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other value or output type.
        MessagingClientEventHolder holder = (MessagingClientEventHolder) value;
        EncoderContext context = (EncoderContext) output;
        context.add(eventDescriptor, holder.event);
    }
}
