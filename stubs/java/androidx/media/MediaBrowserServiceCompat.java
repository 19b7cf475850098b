// Stand-in for androidx media's MediaBrowserServiceCompat (the media library is not served): Y holds
// the connected clients by their callback binder.
package androidx.media;

import android.os.IBinder;
import android.os.Messenger;

import androidx.collection.ArrayMap;

public class MediaBrowserServiceCompat {
    public final ArrayMap Y = new ArrayMap();

    // One connected client, b its callbacks; it is told when the client dies.
    public static final class ConnectionRecord implements IBinder.DeathRecipient {
        public final ServiceCallbacksCompat b;
        public boolean dead;

        public ConnectionRecord(ServiceCallbacksCompat b) {
            this.b = b;
        }

        /**
         * Only sets the flag; the library's record also removes its client from Y.
         */
        @Override
        public void binderDied() {
            dead = true;
        }
    }

    // A client's callbacks: a is the client's messenger.
    public static final class ServiceCallbacksCompat {
        public final Messenger a;

        public ServiceCallbacksCompat(Messenger a) {
            this.a = a;
        }
    }
}
