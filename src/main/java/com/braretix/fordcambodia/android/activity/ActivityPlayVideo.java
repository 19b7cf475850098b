/*
 * Plays a YouTube video above its details. The title comes from the intent map. Player setup is
 * posted to the player view as DelayedAction code 25, guarded so it runs once, and
 * PlayerFullscreenListener code 1 is attached. Details are fetched with a plain string POST keyed
 * by the map's strings[7] value, and AdsHolder writes them into three text views.
 * onConfigurationChanged keeps fullscreen in step with rotation using the shared isFullScreen and
 * playerControl fields.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import a1.DelayedAction;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import app.adapter.PlayerFullscreenListener;
import com.braretix.fordcambodia.android.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.HashMap;

import holder.AdsHolder;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityPlayVideo extends ActivityController {

    public static final int DEFAULT_CODE = 0;
    /**
     * These fields are read on rotation. While playerControl is null, no fullscreen toggle
     * happens, whatever the orientation.
     */
    public boolean isFullScreen = false;
    public YouTubePlayer playerControl;

    public View playerUiContainer;
    public ViewGroup fullScreenViewContainer;
    public YouTubePlayerView youTubePlayerView;
    /**
     * isLoaded and isPaused start false on every new instance, so the setup block in onCreate runs
     * on each creation.
     */
    public boolean isLoaded = false;
    public boolean isPaused = false;
    public String videoId = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new BackClickListener(23, this));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        TaggedHolder.getInstance().applyFontToView(this, tv_title, 1);

        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }

        tv_title.setText(hashMap.get(AppConstants.strings[18]));

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        if (!isPaused && !isLoaded) {
            isLoaded = true;
            // post defers the setup until the player view is attached and the current main-thread
            // work has finished.
            youTubePlayerView.post(new DelayedAction(25, this));
            youTubePlayerView.addFullscreenListener(new PlayerFullscreenListener(1, this));
        }

        showLoading();

        fullScreenViewContainer = (ViewGroup) findViewById(R.id.full_screen_view_container);
        playerUiContainer = findViewById(R.id.player_ui_container);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        TextView tv_description_detail = (TextView) findViewById(R.id.tv_description_detail);

        // The path is strings[156] and strings[162] joined by '/', after the base of strings[0]
        // and strings[1].
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[156] + '/' + AppConstants.strings[162];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> postValue = new HashMap<String, String>();
        postValue.put(AppConstants.strings[6], language);
        postValue.put(AppConstants.strings[163], hashMap.get(AppConstants.strings[7]));
        // sendStringPost takes no context. AdsHolder receives the three text views, code 17 and
        // false.
        ApiUtils.sendStringPost(url, postValue, new AdsHolder(this, tvTitle, tv_date, tv_description_detail, 17, false));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // This is only delivered when the activity handles orientation changes itself. For
        // example, rotating to landscape with isFullScreen false and a player present calls
        // toggleFullscreen once. Rotating back to portrait toggles only if isFullScreen is true.
        // Any other orientation value changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isFullScreen && playerControl != null) {
                playerControl.toggleFullscreen();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isFullScreen && playerControl != null) {
            playerControl.toggleFullscreen();
        }
    }

}
