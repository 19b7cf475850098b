/*
 * Builds a space-separated string of name/version pairs. The constructor fixes one string from the
 * given set, and describe appends the pairs currently held in the registry's payload set. That set
 * is wrapped while its own lock is held.
 */
package app.dispatch3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String version;
    public final DispatchHolder registry;

    public LibraryVersionSet(Set set, DispatchHolder dispatchHolder) {
        version = formatVersions(set);
        registry = dispatchHolder;
    }

    /**
     * Example: pairs (a,1) and (b,2) give "a/1 b/2". The space goes only between entries, so an
     * empty set gives an empty string, and the order follows the set's iterator.
     */
    public static String formatVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        DispatchHolder registry = this.registry;
        Set set;
        // The payload must be a HashSet, or this cast throws ClassCastException.
        synchronized (((HashSet) registry.payload)) {
            set = Collections.unmodifiableSet((HashSet) registry.payload);
        }
        // With an empty registry set the fixed string is returned alone, so no trailing space is
        // added.
        if (set.isEmpty()) {
            return version;
        }
        return version + " " + formatVersions(set);
    }
}
