// Stand-in for Google Play services' BaseGmsClient (the host is absent here): only its static
// initialisation is referenced.
package base;

public final class ConnectionBase {
    public static int classMarker;

    private ConnectionBase() {
    }
}
