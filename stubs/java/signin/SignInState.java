// Stand-in for Google Play services' GoogleApiManager sign-in state of a client (the host is absent
// here).
package signin;

import com.google.android.gms.common.ConnectionResult;

public class SignInState {
    public Object manager;
    public Object key;
    public Object client;
    public Object accountAccessor;
    public Object scopes;
    public boolean connected;
    public ConnectionResult failure;

    public void fail(ConnectionResult result) {
        failure = result;
    }
}
