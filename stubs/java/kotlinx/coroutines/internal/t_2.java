package kotlinx.coroutines.internal;

import android.util.Log;

import java.util.Locale;

// Stand-in for Play Core's internal logger (R8 gave it this name): b is the tag; messages are
// formatted and written to the Android log under "PlayCore".
public final class t_2 {
    public final String b;

    public t_2(String tag) {
        b = tag;
    }

    // Also used as a plain holder of a camera id (b); kind tells that role apart.
    public t_2(String value, int kind) {
        b = value;
    }

    // Info line, written only when that level is loggable.
    public void c(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", d(b, format, args));
        }
    }

    public static String d(String tag, String format, Object... args) {
        String message = String.format(Locale.US, format, args);
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + message;
    }
}
