// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (the Firebase host is absent here).
package common;

import android.os.Bundle;

public interface AnalyticsReceiver {
    void logAnalyticsEvent(Bundle bundle);
}
