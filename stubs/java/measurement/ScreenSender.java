// Stand-in for Google Analytics for Firebase's measurement service binder (the Play services host
// is absent here): sends the current screen.
package measurement;

import android.os.RemoteException;

public interface ScreenSender {
    void sendScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
