// Stand-in for Google Play services' module install service proxy: calls go to the binder of the
// module install service.
package moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class InstallServiceProxy extends a_2 {
    public InstallServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
