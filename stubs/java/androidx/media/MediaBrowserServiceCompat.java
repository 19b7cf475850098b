// Stand-in for androidx media's MediaBrowserServiceCompat (the media library is not served): Y holds
// the connected clients by their callback binder.
package androidx.media;

import androidx.collection.ArrayMap;

public class MediaBrowserServiceCompat {
    public final ArrayMap Y = new ArrayMap();
}
