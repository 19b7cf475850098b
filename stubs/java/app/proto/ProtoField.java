// Stand-in for firebase-encoders-proto's Protobuf annotation (no Firebase host here): the tag of a
// field.
package app.proto;

public @interface ProtoField {
    int tag();
}
