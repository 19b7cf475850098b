package app.track;

import com.google.android.gms.internal.measurement.x3_2;

/**
 * Immutable pair of the calls that register a location listener and unregister it again.
 */
public final class ListenerRegistration {
    public final x3_2 register;
    public final TaskDispatcher unregister;

    /**
     * Both fields are final; changing either call needs a new instance.
     */
    public ListenerRegistration(x3_2 register, TaskDispatcher unregister) {
        this.register = register;
        this.unregister = unregister;
    }
}
