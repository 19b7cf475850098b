// Stand-in for datatransport's SQLiteEventStore.Function (no Firebase host here): maps a database
// or cursor to a result.
package app.functions;

public interface Mapper {
    Object apply(Object input);
}
