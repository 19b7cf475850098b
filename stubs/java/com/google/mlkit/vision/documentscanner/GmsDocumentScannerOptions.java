package com.google.mlkit.vision.documentscanner;

// Stand-in for ML Kit's GmsDocumentScannerOptions and its Builder (obfuscated field names, as the
// app sets them): a page limit, b result formats, c all new features, d filter, e shadow removal,
// f stain removal.
public final class GmsDocumentScannerOptions {
    public final int a;
    public final int[] b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;

    public GmsDocumentScannerOptions(Builder builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
    }

    /**
     * Plain fields only; ML Kit's Builder has setters and a build method instead.
     */
    public static final class Builder {
        public int a;
        public int[] b;
        public boolean c;
        public boolean d;
        public boolean e;
        public boolean f;
    }
}
