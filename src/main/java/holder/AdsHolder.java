package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityAds;
import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import org.json.JSONObject;

import app.callback.ResponseCallback;
import app.callback.RequestCallback;
import app.click.AdsClickListener;
import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Replies of the ad and video screens; kind picks the role: 15 ActivityAddVehicle's requests
 * (first, second, third: url, ResponseCallback, params; a request that could not reach the server
 * is sent once more, retried marks the second try), 16 the current ad of ActivityAds (VideoView,
 * ImageView, the click overlay), 17 the video detail of ActivityPlayVideo (title, date and
 * description views). Kind 8 only carries payload for the document-scanner event log, kind 26
 * only host, the ActivityPreview whose receipt upload (DelayedAction kind 26) it answers.
 */
public final class AdsHolder implements RequestCallback {
    public final int kind;
    public final boolean retried;
    /** The screen this reply works for. */
    public Object context;
    public Object host;
    public Object payload;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Context and host start null and must be set before any reply arrives. onResponse and
     * onErrorResponse call hideLoading on context.
     */
    public AdsHolder(int kind, boolean retried) {
        this(null, null, null, null, kind, retried);
    }

    public AdsHolder(ActivityController activity, Object first, Object second, Object third, int kind, boolean retried) {
        this.kind = kind;
        this.retried = retried;
        this.context = activity;
        this.host = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onResponse(String response) {
        // Context, not host, runs the loading views and the dialogs.
        ActivityController activity = (ActivityController) context;
        // Loading is hidden before parsing, so a reply that throws still clears the spinner.
        activity.hideLoading();
        try {
            switch (kind) {
                case 15:
                    ((ResponseCallback) second).onResponse(response);
                    break;
                case 16:
                    showAd((ActivityAds) activity, new JSONObject(response));
                    break;
                default:
                    showVideo((ActivityPlayVideo) activity, new JSONObject(response));
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        ActivityController activity = (ActivityController) context;
        activity.hideLoading();
        if (kind == 16) {
            // Without an ad the screen has nothing to show.
            activity.finish();
        } else if (kind == 15 && !retried && (error instanceof NoConnectionError || error instanceof TimeoutError)) {
            activity.showLoading();
            // The request is sent again with the same url, params and callback.
            ApiUtils.INSTANCE.sendRequestWithMethod(activity, 1, (String) first, (HashMap<String, String>) third,
                    new AdsHolder(activity, first, second, third, kind, true));
        } else {
            ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
        }
    }

    // {code, data: {image_url, video_url, video_path, seconds, ad target fields, company}}; an
    // empty data object means there is no ad today.
    private void showAd(ActivityAds activity, JSONObject json) throws Exception {
        JSONObject ad = json.getJSONObject(AppConstants.strings[12]);
        // A code other than 200 or an empty data object closes the screen. A missing data key
        // throws instead, the catch takes it, and the screen stays open.
        if (json.getInt(AppConstants.strings[72]) != 200 || ad.length() == 0) {
            activity.finish();
            return;
        }
        VideoView videoView = (VideoView) first;
        ImageView imageView = (ImageView) second;
        JSONObject company = ad.optJSONObject(AppConstants.strings[192]);
        ((View) third).setOnClickListener(new AdsClickListener(this, ad, company != null ? company : new JSONObject(), 0));
        // Seconds is read before branching because both the video and the image timer use it. A
        // missing key throws.
        long seconds = ad.getLong(AppConstants.strings[187]);
        String videoUrl = ad.getString(AppConstants.strings[184]);
        // A non-empty video url wins over the image url.
        if (!videoUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            activity.playVideo(videoUrl, ad.getString(AppConstants.strings[193]), seconds);
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(ad.getString(AppConstants.strings[185])).centerCrop().into(imageView);
            activity.startTimer(seconds);
        }
    }

    // {code, data: {title, published_at, body, youtube_id}}: fills the texts and cues the video
    // once the player is ready (DelayedAction kind 25 cues it if the player comes later).
    private void showVideo(ActivityPlayVideo activity, JSONObject json) throws Exception {
        JSONObject video = json.getJSONObject(AppConstants.strings[12]);
        ((TextView) first).setText(video.getString(AppConstants.strings[18]));
        ((TextView) second).setText(video.getString(AppConstants.strings[165]));
        ((TextView) third).setText(video.getString(AppConstants.strings[100]));
        activity.videoId = video.getString(AppConstants.strings[164]);
        // Without a player only videoId is stored, and the later player cues it from there.
        if (activity.playerControl != null) {
            activity.playerControl.cueVideo(activity.videoId, 0.0f);
        }
    }
}
