package transport;

import com.google.android.datatransport.Priority;

// Stand-in for Firebase datatransport's TransportContext: backend name, extras and priority.
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    // The builder: okhttp3.t_2 carries that role (setBackendName, priority in tertiary, extras in
    // secondary, build()).
    public static okhttp3.t_2 builder() {
        return new okhttp3.t_2(0);
    }
}
