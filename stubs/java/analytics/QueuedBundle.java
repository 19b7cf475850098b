package analytics;

// Stand-in for Google Analytics for Firebase's queued upload bundle (measurement): its row id.
public final class QueuedBundle {
    public final long rowId;

    public QueuedBundle(long rowId) {
        this.rowId = rowId;
    }
}
