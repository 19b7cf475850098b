// Stand-in for Firebase Installations' RequestDeduplicator (the Firebase host is absent here): the
// requests in flight, by key.
package app.installations;

import androidx.collection.ArrayMap;

public final class RequestDeduplicator {
    public final ArrayMap pendingRequests = new ArrayMap();
}
