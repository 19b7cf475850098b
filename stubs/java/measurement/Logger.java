// Stand-in for Google Analytics for Firebase's logger (the Play services host is absent here).
package measurement;

import android.util.Log;

public class Logger {
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
}
