package app.messaging;

import app.eventbus.EventDispatcher;

// Stand-in for Firebase Cloud Messaging's FirebaseMessaging.AutoInit: the auto-init flag and the
// data-collection event handler it may have registered on the subscriber.
public final class AutoInitState {
    public Object messaging;
    public Object subscriber = new EventDispatcher();
    public Object pendingHandler;
    public Boolean enabled;
    private boolean initialized;

    public AutoInitState(Object messaging) {
        this.messaging = messaging;
    }

    // No data-collection events exist without Play services, so no handler is registered here.
    public synchronized void ensureInitialized() {
        // enabled stays as set; FCM reads it from preferences or the manifest at this point.
        initialized = true;
    }
}
