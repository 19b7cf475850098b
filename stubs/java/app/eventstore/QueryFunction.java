// Stand-in for datatransport's SQLiteEventStore.Function (the Firebase event transport library is
// absent here): work done with the store's database.
package app.eventstore;

public interface QueryFunction {
    Object applyQuery(Object database);
}
