// Stand-in for Google's datatransport LogEventDropped (Firebase's event transport library, absent
// here): only the drop reason the code records.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
