// Stand-in for androidx core's InputContentInfoCompat API 25 implementation: the platform
// InputContentInfo behind the content URI, description and link URI.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class PlatformInputContent implements ContentInfoSource {
    public final InputContentInfo info;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getClipDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getFallbackUri() {
        return info.getLinkUri();
    }

    @Override
    public Object getNullValue() {
        return info;
    }

    @Override
    public void noOp() {
        info.requestPermission();
    }
}
