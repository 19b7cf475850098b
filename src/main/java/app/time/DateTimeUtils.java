package app.time;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

// Date helpers for the server's ISO timestamps: shown in the device's zone as "yyyy-MM-dd HH:mm:ss",
// the form the screens parse again with SimpleDateFormat.
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    public static ZoneId defaultZone() {
        // Read on each call, so a changed device zone applies at once.
        return ZoneId.systemDefault();
    }

    public static DateTimeFormatter displayFormatter() {
        // A new formatter per call; the pattern has no zone or fraction of a second.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
}
