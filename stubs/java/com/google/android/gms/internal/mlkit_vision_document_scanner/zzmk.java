package com.google.android.gms.internal.mlkit_vision_document_scanner;

// Stand-in for ML Kit's document-scanner failure reasons logged with a failed scan.
public enum zzmk {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
