package androidx.appcompat.widget;

// Stand-in for the dagger Provider (R8 name) that Firebase datatransport gets its Uploader from.
public interface v2_2 {
    Object get();
}
