package analytics;

import android.os.Bundle;

// Stand-in for Firebase Crashlytics' receiver of Google Analytics events (measurement is a Play
// services library these machines lack): each event by name with its parameters.
public interface AnalyticsListener {
    void onEvent(String eventName, Bundle bundle);
}
