/*
 * Moves a YouTube player's fullscreen view into place and back, and turns the screen landscape
 * while it is shown. On enter, the view is kept in fullscreenView and either put into
 * ActivityPlayVideo's fullscreen container (kind 1) or laid over the activity's content root. On
 * exit, the same step is undone and the field is cleared, so each exit must follow an enter on the
 * same listener. activity() resolves the host activity for both.
 */
package app.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fullscreen button of the app's YouTube players; kind names the host: 1 ActivityPlayVideo (its
 * fullscreen container takes the player), 2 MultiTypeAdapter and 3 MediaPagerAdapter (the player
 * covers their activity's content).
 */
public final class PlayerFullscreenListener implements FullscreenListener {
    public final int kind;
    public final Object host;
    public View fullscreenView;

    public PlayerFullscreenListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onEnterFullscreen(View view, Function0<Unit> exitFullscreen) {
        // Kept so the exit can detach this same view for kinds 2 and 3, which have no container of
        // their own.
        fullscreenView = view;
        if (kind == 1) {
            ActivityPlayVideo activity = (ActivityPlayVideo) host;
            activity.isFullScreen = true;
            activity.playerUiContainer.setVisibility(View.GONE);
            activity.fullScreenViewContainer.setVisibility(View.VISIBLE);
            activity.fullScreenViewContainer.addView(view);
        } else {
            ((ViewGroup) activity().findViewById(android.R.id.content)).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Sensor landscape allows either landscape side; exit always forces portrait, not whatever
        // orientation the screen had before.
        activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onExitFullscreen() {
        if (kind == 1) {
            ActivityPlayVideo activity = (ActivityPlayVideo) host;
            activity.isFullScreen = false;
            activity.fullScreenViewContainer.removeAllViews();
            activity.fullScreenViewContainer.setVisibility(View.GONE);
            activity.playerUiContainer.setVisibility(View.VISIBLE);
        } else if (fullscreenView != null && fullscreenView.getParent() != null) {
            ((ViewGroup) fullscreenView.getParent()).removeView(fullscreenView);
        }
        fullscreenView = null;
        activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private Activity activity() {
        switch (kind) {
            case 1:
                return (Activity) host;
            case 2:
                // Kinds 2 and 3 need an adapter context that is an Activity; any other context
                // makes this cast throw ClassCastException.
                return (Activity) ((MultiTypeAdapter) host).context;
            default:
                return (Activity) ((MediaPagerAdapter) host).context;
        }
    }
}
