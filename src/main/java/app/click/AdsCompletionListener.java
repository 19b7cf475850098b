/*
 * Fills MediaPlayer's completion-listener slot without keeping state or touching any view.
 */
package app.click;

import android.media.MediaPlayer;

/**
 * Does nothing on completion.
 */
public final class AdsCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
    }
}
