// Stand-in for datatransport's SynchronizationGuard.CriticalSection (the Firebase event transport
// library is absent here): work run under the store's lock.
package app.sync;

public interface CriticalSection {
    Object flushPending();
}
