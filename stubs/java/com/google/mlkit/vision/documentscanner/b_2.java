package com.google.mlkit.vision.documentscanner;

// Stand-in for ML Kit's GmsDocumentScannerOptions (obfuscated names, as in its builder a_2).
public final class b_2 {
    public final int a;
    public final int[] b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;

    public b_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
    }
}
