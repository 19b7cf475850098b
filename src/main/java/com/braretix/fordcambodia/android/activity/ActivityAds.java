/*
 * Shows a full-screen ad. onCreate makes the status bar transparent and posts the stored language
 * to an ads endpoint with ApiUtils.sendStringPost. The response goes to an AdsHolder that holds
 * the video view, image view and overlay view. startTimer and playVideo take a duration and video
 * details, and set up the countdown and playback. handleAdAction opens whatever an ad tap points
 * to and then closes this screen. It returns early, leaving the screen open, only when reading the
 * ad fields throws.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.click.AdsCompletionListener;
import app.click.AdsCountdownTimer;
import app.click.AdsErrorListener;
import app.click.AdsPreparedListener;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import holder.AdsHolder;

import java.util.HashMap;

import org.json.JSONObject;

public class ActivityAds extends ActivityController {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        Window window = getWindow();
        // The system-bar flag is needed for the transparent status bar color below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        ImageView imgAds = findViewById(R.id.iv_ads);
        VideoView videoView = findViewById(R.id.video_view);
        View vAds = findViewById(R.id.view);
        // This URL joins four constants, with a "/" between the last two.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[182] + "/" + AppConstants.strings[183];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        ApiUtils.sendStringPost(url, request, new AdsHolder(this, videoView, imgAds, vAds,16, false));
    }
    public final void handleAdAction(JSONObject map, JSONObject company){
        Intent intent = null;
        try {
            String type = map.getString(AppConstants.strings[188]);
            // An "external" ad opens its URL with ACTION_VIEW when the URL is non-empty, and falls
            // back to a fixed store page if that launch throws. This branch never sets intent, so
            // only finish runs afterward.
            if (type.equals("external")){
                if (!map.getString(AppConstants.strings[189]).isEmpty()){
                    String url = map.getString(AppConstants.strings[189]);
                    try {
                        Uri uri = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    catch (Exception ignored){
                        ignored.getMessage();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                    }
                }
            }
            else if (!map.getString(AppConstants.strings[190]).isEmpty()){
                String target = map.getString(AppConstants.strings[191]);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(AppConstants.strings[7], map.getString(AppConstants.strings[190]));
                switch (target){

                    // For example, target "product" opens ActivityProductDetail with a map holding
                    // just the id.
                    case "product":
                        intent = new Intent(this, ActivityProductDetail.class);
                        intent.putExtra("map", hashMap);
                        break;
                    case "car_accessories_and_price":
                        // This target starts the accessory screen with no "map" extra.
                        intent = new Intent(this, ActivityAccessory.class);
                        break;
                    case "connect_your_car":
                    case "service":
                    case "maintenance_tip":
                    case "new_and_promotion":
                        // The four web targets open ActivityWebviewDetail only when company has at
                        // least one key. The company's strings[7] value then overwrites the ad id,
                        // and its strings[18] value is added. With an empty company, intent stays
                        // null.
                        if (company.length() > 0){
                            hashMap.put(AppConstants.strings[18], company.getString(AppConstants.strings[18]));
                            hashMap.put(AppConstants.strings[7], company.getString(AppConstants.strings[7]));
                            intent = new Intent(this, ActivityWebviewDetail.class);
                            intent.putExtra("map", hashMap);
                        }
                        break;
                    // An unknown target leaves intent null, so the tap just closes the screen.
                    default:
                        break;
                }
            }
        }
        catch (Exception ignored){
            ignored.getMessage();
            // Returning here skips finish, so a missing ad field leaves the ad screen open.
            return;
        }
        if (intent != null){
            // A failed launch still closes the ad screen below
            try {
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            catch (Exception ignored){
            }
        }
        try {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        catch (Exception ignored){
            ignored.getMessage();
        }
    }

    public final void startTimer(Long second){
        TextView tvTimer = findViewById(R.id.tv_timer);
        // second is in seconds and is scaled to milliseconds for the timer. For example, 5 becomes
        // 5000.
        new AdsCountdownTimer(this, second * 1000, tvTimer).start();
        // Tapping the countdown text also leaves through BackClickListener, with the number 7.
        tvTimer.setOnClickListener(new BackClickListener(7, this));
    }

    public final void playVideo(String videoUrl, String videoPath, Long second){
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppConstants.strings[186], videoPath);
            // The video path is sent as a query parameter under strings[186]. The result has the
            // form videoUrl + "?" + the built query string.
            String url = videoUrl + "?" + ApiUtils.buildQueryString(params);
            VideoView videoView = findViewById(R.id.video_view);
            videoView.setVideoURI(Uri.parse(url));
            // The prepared listener receives the duration, while the completion and error
            // listeners take no arguments. Any exception while setting up the video is dropped.
            videoView.setOnPreparedListener(new AdsPreparedListener(this, videoView, second));
            videoView.setOnCompletionListener(new AdsCompletionListener());
            videoView.setOnErrorListener(new AdsErrorListener());
        }
        catch (Exception ignored){

        }

    }
}
