// Stand-in for Google Play services' GoogleApiManager client record (the host is absent here): it
// keeps the last connection result it was told.
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public class ClientRecord {
    public ConnectionResult result;

    public void notifyResult(ConnectionResult result, Exception error) {
        this.result = result;
    }
}
