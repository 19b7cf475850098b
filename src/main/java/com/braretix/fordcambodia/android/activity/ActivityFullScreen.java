/*
 * Plays video full screen in a YouTube player view under a black status bar, with a back arrow
 * that closes the activity.
 */
package com.braretix.fordcambodia.android.activity;

import android.os.Bundle;

import app.click.VideoLoadCallback;
import app.util2.AppConstants;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.braretix.fordcambodia.android.R;

public class ActivityFullScreen extends ActivityController {

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.setStatusBarColor(this, R.color.black);
        setContentView(R.layout.activity_full_screen);

        YouTubePlayerView view = (YouTubePlayerView) findViewById(R.id.youtubePlayer);
        // Registering the view as a lifecycle observer lets the player library follow this
        // activity's lifecycle instead of needing manual pause and release calls.
        getLifecycle().addObserver(view);

        // Player events go to a VideoLoadCallback built with this activity and code 0.
        VideoLoadCallback videoLoadCallback = new VideoLoadCallback(ActivityFullScreen.this, 0);
        view.addYouTubePlayerListener(videoLoadCallback);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
