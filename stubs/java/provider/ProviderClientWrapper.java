package provider;

import android.database.Cursor;
import android.net.Uri;

// Stand-in for androidx core's font-provider query wrapper (package-private in the library): a
// query on the provider's client, and close to release it.
public interface ProviderClientWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
