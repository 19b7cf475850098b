// Stands in for the pre-AndroidX support-v4 SparseArrayCompat that material-calendarview 1.4.3
// (served, not jetified) uses: AndroidX's SparseArrayCompat under the old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
