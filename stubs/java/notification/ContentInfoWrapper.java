package notification;

import android.content.ClipData;
import android.view.ContentInfo;

// Stand-in for androidx core's ContentInfoCompat.Compat (private in the library): the platform
// ContentInfo it wraps and the parts read from it.
public interface ContentInfoWrapper {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
