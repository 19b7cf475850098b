/*
 * Receives the YouTube player once it is ready and hands it to a product-detail screen, with kind
 * selecting both the owner's type and the loading style. Kind 0 expects a MultiTypeAdapter owner:
 * it stores the player through the adapter's labels listener, loads the video and pauses it
 * straight away. Any other kind expects a MediaPagerAdapter owner whose extra is an ActivityBase
 * wrapping an ActivityProductDetail, and it only cues the video. Pairing the wrong owner with a
 * kind throws ClassCastException in onReady.
 */
package app.adapter;

import notification.ActivityBase;
import app.click.ProductDetailResponseListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

public final class VideoPlayerListener extends AbstractYouTubePlayerListener {
    /**
     * With 0 the owner is a MultiTypeAdapter; with any other value it is a MediaPagerAdapter.
     */
    public final int kind;
    public final Object owner;
    public final String videoId;

    public VideoPlayerListener(Object obj, String str, int i) {
        this.kind = i;
        this.owner = obj;
        this.videoId = str;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        switch (kind) {
            case 0:
                ((ProductDetailResponseListener) ((MultiTypeAdapter) owner).labels).detail.youTubePlayer = youTubePlayer;
                // loadVideo starts playback from 0 seconds, and the pause that follows stops it,
                // so the video is loaded but not playing.
                youTubePlayer.loadVideo(videoId, 0.0f);
                youTubePlayer.pause();
                return;
            default:
                ((ActivityProductDetail) ((ActivityBase) ((MediaPagerAdapter) owner).extra).value).youTubePlayer = youTubePlayer;
                if (youTubePlayer != null) {
                    // cueVideo loads the video at 0 seconds without starting playback, and only
                    // this branch checks the player for null.
                    youTubePlayer.cueVideo(videoId, 0.0f);
                    return;
                }
                return;
        }
    }
}
