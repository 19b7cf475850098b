// Stand-in for androidx media's ConnectionRecord (R8 name; the media library is not served): one
// connected client, b its callbacks; it is told when the client dies.
package androidx.media;

import android.os.IBinder;

public final class a_2 implements IBinder.DeathRecipient {
    public final l_2 b;
    public boolean dead;

    public a_2(l_2 b) {
        this.b = b;
    }

    @Override
    public void binderDied() {
        dead = true;
    }
}
