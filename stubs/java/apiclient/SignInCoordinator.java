// Stand-in for Google Play services' SignInCoordinator (the host is absent here): callbacks is the
// sign-in state it reports to, client the sign-in client.
package apiclient;

import java.util.Set;

import signin.SignInState;

public class SignInCoordinator {
    public SignInState callbacks;
    public Set scopes;
    public final Client client = new Client();

    public static final class Client {
        public boolean connected;

        public void disconnect() {
            connected = false;
        }
    }
}
