// Stand-in for androidx core's ContentInfoCompat.BuilderCompat (internal to androidx core): builds
// a payload of received content.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setContentUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
