// Stand-in for androidx profileinstaller's ProfileInstallReceiver (the library is not served): there
// is no ART profile to install on this host, so a broadcast only gets its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing; the library's receiver acts on install and skip actions.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
