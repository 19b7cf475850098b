package app.click;

import android.media.MediaPlayer;

import com.braretix.fordcambodia.android.activity.ActivityAds;

/**
 * Does nothing on completion; it only reads a constant.
 */
public final class AdsCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final int default_INDEX = ActivityAds.DEFAULT_INDEX;
    }
}
