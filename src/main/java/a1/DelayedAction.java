package a1;

import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;
import com.braretix.fordcambodia.android.activity.ActivityPreview;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import holder.AdsHolder;
import notification.ActivityBase;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Deferred work of two screens; kind picks it: 25 starts ActivityPlayVideo's player (posted on the
 * player view), 26 uploads ActivityPreview's receipt photo (run on its own thread).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object activity;

    public DelayedAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any kind other than 25 runs the upload, so for those kinds the activity must be an
        // ActivityPreview or the cast throws.
        if (kind == 25) {
            startPlayer((ActivityPlayVideo) activity);
        } else {
            uploadReceipt((ActivityPreview) activity);
        }
    }

    // The player is kept in playerControl; the video is cued now if the detail reply (AdsHolder
    // kind 17) already gave its id, else that reply cues it.
    private static void startPlayer(final ActivityPlayVideo video) {
        // controls(1) shows the player controls and fullscreen(1) shows the fullscreen button.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();
        // Automatic initialization is off so that the explicit initialize call below, with these
        // options, is the one that sets up the player.
        video.youTubePlayerView.setEnableAutomaticInitialization(false);
        video.youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                video.playerControl = player;
                if (video.videoId != null) {
                    // cueVideo loads the video without playing it, so nothing starts until the
                    // user presses play, from 0 seconds.
                    player.cueVideo(video.videoId, 0.0f);
                }
            }
        }, options);
    }

    // Multipart upload to the loyalty server: the photo and the receipt fields the scan put in the
    // intent map. The reply goes to ActivityBase.onPreviewResult through the AdsHolder's host.
    private static void uploadReceipt(ActivityPreview preview) {
        try {
            HashMap<String, String> map = preview.getIntentMap();
            okhttp3.t_2 body = new okhttp3.t_2();
            ArrayList<Object> parts = (ArrayList<Object>) body.getTertiary();
            File photo = new File(preview.imagePath);
            parts.add(MultipartBody.Part.createFormData(AppConstants.strings[251], photo.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), photo)));
            // A field missing from the map is sent as an empty string, so the server always gets
            // all four text parts.
            for (int key : new int[]{244, 253, 255, 256}) {
                String value = map.get(AppConstants.strings[key]);
                parts.add(MultipartBody.Part.createFormData(AppConstants.strings[key], value == null ? "" : value));
            }
            String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[249] + "/" + AppConstants.strings[250];
            ApiUtils.INSTANCE.uploadMultipart(preview, url, body,
                    new ActivityBase(26, new AdsHolder(preview, null, null, null, 26, false)));
        } catch (Exception e) {
            e.getMessage();
            // This runs on a worker thread, so hiding the loading view is posted to the UI thread.
            preview.runOnUiThread(preview::hideLoading);
        }
    }
}
