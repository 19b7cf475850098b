// Stand-in for firebase-encoders-proto's AtProtobuf (no Firebase host here): a ProtoField value
// made at run time.
package app.proto;

import java.lang.annotation.Annotation;

public final class ProtoFieldValue implements ProtoField {
    private final int tag;

    public ProtoFieldValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
