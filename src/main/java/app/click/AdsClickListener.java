/*
 * Handles a tap on an ads item. Whatever the mode, the tap passes the item's data and extra JSON
 * objects to the ActivityAds that is the holder's context, and that activity picks the action.
 */
package app.click;

import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityAds;

import holder.AdsHolder;

import org.json.JSONObject;

public final class AdsClickListener implements View.OnClickListener {
    public final int mode;
    public final AdsHolder holder;
    public final JSONObject data;
    public final JSONObject extra;

    public AdsClickListener(AdsHolder holder, JSONObject data, JSONObject extra, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                // The cast needs the holder's context to be an ActivityAds; any other context
                // throws ClassCastException on click.
                ActivityAds act = (ActivityAds) holder.context;
                act.handleAdAction(data, extra);
                break;
        }
    }
}
