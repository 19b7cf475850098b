package com.google.mlkit.vision.documentscanner;

// Stand-in for ML Kit's GmsDocumentScannerOptions.Builder (obfuscated names): a page limit,
// b result formats, c all new features, d filter, e shadow removal, f stain removal.
public final class a_2 {
    public int a;
    public int[] b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
}
