package com.google.android.gms.internal.mlkit_vision_document_scanner;

// Stand-in for ML Kit's document-scanner log-event payload (R8 name): the scanner-options part of
// a logging event.
public final class wb {
    public final Object options;

    public wb(Object options) {
        this.options = options;
    }
}
