// Stand-in for androidx media's ServiceCallbacksCompat (R8 name; the media library is not served):
// a is the client's messenger.
package androidx.media;

import android.os.Messenger;

public final class l_2 {
    public final Messenger a;

    public l_2(Messenger a) {
        this.a = a;
    }
}
