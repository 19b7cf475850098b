/*
 * Returning true tells MediaPlayer the error was handled, so its completion listener is not called
 * afterwards.
 */
package app.click;

import android.media.MediaPlayer;

public final class AdsErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        return true;
    }
}
