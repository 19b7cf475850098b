package app.adapter;

import base.ActivityBase;
import app.click.ProductDetailResponseListener;
import player.PlayerCallback;
import playerlistener.PlayerListener;

import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

/**
 * One listener for two video owners; kind picks which owner receives the player and how playback
 * starts.
 */
public final class VideoPlayerListener extends PlayerListener {
    public final int kind;
    public final Object owner;
    public final String videoId;

    public VideoPlayerListener(Object obj, String str, int i) {
        this.kind = i;
        this.owner = obj;
        this.videoId = str;
    }

    @Override
    public final void onPlayerReady(PlayerCallback playerCallback) {
        switch (kind) {
            case 0:
                ((ProductDetailResponseListener) ((DetailVideoAdapter) owner).listener).detail.youTubePlayer = playerCallback;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2 player = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2) playerCallback;
                // Loads the video at 0 seconds and then sends pauseVideo, so the clip is cued
                // without playing.
                player.c(0.0f, videoId);
                Object[] args = new Object[0];
                player.b(player.a, "pauseVideo", args);
                return;
            default:
                ((ActivityProductDetail) ((ActivityBase) ((ProductVideoAdapter) owner).host).activity).youTubePlayer = playerCallback;
                // Kind 0 has no null check here, so only this branch tolerates a null player.
                if (playerCallback != null) {
                    ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2) playerCallback).a(0.0f, videoId);
                    return;
                }
                return;
        }
    }
}
