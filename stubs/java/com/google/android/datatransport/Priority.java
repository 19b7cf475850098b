package com.google.android.datatransport;

// Stand-in for Firebase datatransport's Priority (not served here): how urgently events are sent.
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
