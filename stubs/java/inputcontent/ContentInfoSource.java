package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for androidx core's InputContentInfoCompat implementation interface: the content URI,
// its description, the link URI; the platform object (none here) and the permission request.
public interface ContentInfoSource {
    Uri getUri();

    ClipDescription getClipDescription();

    Uri getFallbackUri();

    Object getNullValue();

    void noOp();
}
