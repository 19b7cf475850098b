// Stand-in for Google Play services' module install service client. The Play services host that
// answers is absent here, so the service is a local binder that takes the call and answers
// nothing.
package moduleinstall;

import android.os.Binder;

public class InstallServiceClient {
    private final InstallServiceProxy service = new InstallServiceProxy(new Binder());

    public InstallServiceProxy getService() {
        return service;
    }
}
