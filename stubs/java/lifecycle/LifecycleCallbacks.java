// Stand-in for a Google Play services activity-lifecycle listener (the Play services host is absent
// here): registered with the Application.
package lifecycle;

import android.app.Application;

public interface LifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
