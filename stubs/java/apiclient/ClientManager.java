// Stand-in for Google Play services' GoogleApiManager (the host is absent here): clients by key.
package apiclient;

import java.util.concurrent.ConcurrentHashMap;

public class ClientManager {
    public final ConcurrentHashMap clients = new ConcurrentHashMap();
}
