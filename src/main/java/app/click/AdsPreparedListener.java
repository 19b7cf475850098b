/*
 * Once the ad video is prepared, playback starts muted and the stored delay is handed to the
 * activity's timer. Because this runs from the prepared callback, the timer starts only when the
 * video is ready, not when the listener is created.
 */
package app.click;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.braretix.fordcambodia.android.activity.ActivityAds;

public final class AdsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityAds activity;
    public final VideoView videoView;
    public final Long delay;

    public AdsPreparedListener(ActivityAds activity, VideoView videoView, Long delay) {
        this.activity = activity;
        this.videoView = videoView;
        this.delay = delay;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        final int n = ActivityAds.DEFAULT_INDEX;
        final ActivityAds activity = this.activity;
        this.videoView.start();
        // Volume is zeroed on both channels right after start, so the ad plays silently.
        mediaPlayer.setVolume(0.0f, 0.0f);
        activity.startTimer(this.delay);
    }
}
