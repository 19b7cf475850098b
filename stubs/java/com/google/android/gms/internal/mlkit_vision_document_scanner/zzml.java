package com.google.android.gms.internal.mlkit_vision_document_scanner;

// Stand-in for ML Kit's document-scanner logging event types.
public enum zzml {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
