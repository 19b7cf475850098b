/*
 * Holds a session, a request code and an API client in public final fields that only the
 * constructor sets, and has no other behaviour.
 */
package app.track;

public final class ClientRequest {
    public final int requestCode;
    public final com.google.android.gms.common.api.GoogleApi client;
    public final ClientSession session;

    public ClientRequest(ClientSession session, int requestCode, com.google.android.gms.common.api.GoogleApi client) {
        this.session = session;
        this.requestCode = requestCode;
        this.client = client;
    }
}
