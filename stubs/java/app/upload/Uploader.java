// Stand-in for datatransport's Uploader (the Firebase event transport library is absent here): the
// event store and the store of dropped-event counts.
package app.upload;

public class Uploader {
    public final Object eventStore;
    public final Object metricsStore;

    public Uploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
