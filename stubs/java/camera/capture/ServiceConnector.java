// Stand-in for Google Play services measurement's service connection (no Play services host
// here): the client it connects and whether a connection is under way.
package camera.capture;

public final class ServiceConnector {
    public final ServiceClient client;
    public boolean connecting;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
