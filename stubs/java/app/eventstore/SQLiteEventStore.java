// Stand-in for datatransport's SQLiteEventStore (the Firebase event transport library is absent
// here): events in the "events" table, their metadata in "event_metadata", dropped counts in
// "log_event_dropped" (the tables persistence.EventDatabase creates).
package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.transport.TransportContext;

public class SQLiteEventStore {
    public final Config config;
    private final SQLiteDatabase database;

    public SQLiteEventStore(SQLiteDatabase database, int loadBatchSize) {
        this.database = database;
        this.config = new Config(loadBatchSize);
    }

    public static final class Config {
        public final int loadBatchSize;

        Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // "(1,2,3)" for the SQL IN clause; the ids are numbers.
    public static String toIdList(Iterable iterable) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            sb.append(((PersistedEvent) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    // Up to max events of the context's backend and priority, oldest first.
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext transportContext, int max) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[]{"_id"}, "backend_name = ? AND priority = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority.ordinal())},
                null, null, "_id", String.valueOf(max));
        try {
            while (cursor.moveToNext()) {
                // Only the row id is read; each event gets empty metadata, unlike datatransport,
                // which also loads the event's fields and metadata.
                events.add(new PersistedEvent(cursor.getLong(0), transportContext, new EventInternal(new HashMap<String, String>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        // Always inserts a row, where datatransport adds the count to an existing row of the same
        // source and reason.
        database.insert("log_event_dropped", null, values);
    }
}
