// Stand-in for Google Play services' ApiKey (the host is absent here).
package apiclient;

public final class ClientKey {
}
