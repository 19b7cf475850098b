// Stand-in for Google Analytics for Firebase's service connection (the Play services host is absent
// here): tracker is the client it binds for.
package measurement;

public class ServiceBridge {
    public final ScreenTracker tracker;

    public ServiceBridge(ScreenTracker tracker) {
        this.tracker = tracker;
    }
}
