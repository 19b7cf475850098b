/*
 * Reacts when a YouTube player becomes ready, with the mode fixed at construction choosing the
 * host activity. Mode 0 treats the controller as ActivityFullScreen and loads the link found in
 * its intent's "map" extra. Any other mode treats it as ActivityPlayVideo: it stores the player
 * and resets the playback flags, then loads the pending videoId.
 */
package app.click;

import android.content.Intent;

import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityFullScreen;
import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import app.util2.AppConstants;

import java.io.Serializable;
import java.util.HashMap;

public final class VideoLoadCallback extends AbstractYouTubePlayerListener {

    public final ActivityController controller;
    public final int mode;

    public VideoLoadCallback(ActivityController activity, int mode) {
        this.mode = mode;
        this.controller = activity;
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        switch (mode) {
            case 0:
                // A controller that is not ActivityFullScreen makes this cast throw
                // ClassCastException.
                ActivityFullScreen activity = (ActivityFullScreen) controller;
                // Stays null when the intent has no "map" extra or the extra cannot be cast to a
                // map; then no video is loaded.
                HashMap<String, String> obj = null;

                Intent intent = activity.getIntent();
                if (intent != null) {
                    Serializable extra;
                    try {
                        extra = intent.getSerializableExtra("map");
                        // The unchecked cast checks only that the extra is a HashMap, not its key
                        // or value types; any other type throws and is caught.
                        obj = (HashMap<String, String>) extra;
                    } catch (Exception e) {
                        String trace = e.getMessage();
                    }
                }

                String link = obj != null ? obj.get(AppConstants.strings[24]) : null;
                if (link != null) {
                    // Playback starts at 0 seconds.
                    player.loadVideo(link, 0.0F);
                }
                break;
            default:
                ActivityPlayVideo video = (ActivityPlayVideo) controller;

                // The activity keeps the player so its own controls can drive it; it starts marked
                // as paused and not loaded.
                video.playerControl = player;
                video.isPaused = true;
                video.isLoaded = false;

                link = video.videoId;
                if (link != null) {
                    player.loadVideo(link, 0.0F);
                    // Cleared after loading so a later onReady does not load the same video again.
                    video.videoId = null;
                }
                break;
        }
    }
}
