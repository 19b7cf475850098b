// Stand-in for Google Analytics for Firebase's session preferences (zzha), under the name the
// code uses: the last activity time, the session id, whether a new session is due, and the extra
// session value. A session times out after 30 minutes without activity.
package camera.capture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionSettings {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicBoolean newSessionPending = new AtomicBoolean();
    public final AtomicReference<String> sessionExtra = new AtomicReference<>();

    public boolean hasTimedOut(long timeMillis) {
        return timeMillis - lastActivity.get() > SESSION_TIMEOUT_MILLIS;
    }
}
