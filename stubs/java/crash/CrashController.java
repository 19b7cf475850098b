// Stand-in for Firebase Crashlytics' CrashlyticsController (the Firebase host is absent here): the
// workers that send its reports.
package crash;

import com.google.firebase.crashlytics.internal.common.a_2;

public class CrashController {
    public final a_2 workers = new a_2();
}
