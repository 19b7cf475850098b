/*
 * Stores events, metadata and drop counts in SQLite; upgrading drops and recreates the tables,
 * losing rows, whereas datatransport's SchemaManager migrates them.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Stand-in for Firebase datatransport's SchemaManager: the SQLite database its events are stored
// in, at schema VERSION.
public final class EventDatabase extends SQLiteOpenHelper {
    public static final int VERSION = 7;

    public EventDatabase(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, "
                + "timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        // ConfirmAction's event query reads event_metadata; SQLiteEventStore writes log_event_dropped.
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS event_metadata");
        db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        onCreate(db);
    }
}
