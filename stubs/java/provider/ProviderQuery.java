// Stand-in for androidx core's FontProvider ContentQueryWrapper (the fonts-provider internals are
// not public): a query on the fonts content provider, and its release.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
