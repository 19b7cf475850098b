package androidx.appcompat.widget;

// Stand-in for an appcompat-internal menu callback interface (R8 name); the code calls none of
// its members through this type.
public interface p_2 {
}
