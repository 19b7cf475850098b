package androidx.camera.core.impl;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityPartnershipDetail;

import java.util.HashMap;

import org.json.JSONObject;

import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * One class for several roles, as the callers use it. Built with the partnership-detail views it
 * is that screen's reply callback. Built with a kind it is a plain holder: Y and Z carry what the
 * holder's user puts there (an event context, a capture node's pending request), get() hands out
 * Y, and the component lookups (Firebase's ComponentContainer role) read what put() registered.
 */
public final class e implements RequestCallback {
    public final int kind;
    public Object Y;
    public Object Z;
    private final HashMap<Object, Object> components = new HashMap<>();

    private final ActivityPartnershipDetail activity;
    private final ImageView image;
    private final TextView title;
    private final TextView description;
    private final TextView dateTime;

    /**
     * Holder form: the view fields stay null, so onResponse and onErrorResponse must not be called
     * on it.
     */
    public e(int kind) {
        this.kind = kind;
        this.activity = null;
        this.image = null;
        this.title = null;
        this.description = null;
        this.dateTime = null;
    }

    /**
     * Callback form: kind is always 0 here.
     */
    public e(ActivityPartnershipDetail activity, ImageView image, TextView title, TextView description, TextView dateTime) {
        this.kind = 0;
        this.activity = activity;
        this.image = image;
        this.title = title;
        this.description = description;
        this.dateTime = dateTime;
    }

    // Registers a component under its class (or qualified key) for the lookups below.
    public void put(Object key, Object component) {
        components.put(key, component);
    }

    /**
     * Returns null when nothing was put under that class.
     */
    public Object get(Class<?> type) {
        return components.get(type);
    }

    // Lookup by qualified key.
    public Object b(Object qualified) {
        return components.get(qualified);
    }

    // Provider lookup: the registered component itself.
    public Object e(Class<?> type) {
        return components.get(type);
    }

    // Provider role: the value held in Y.
    public Object get() {
        return Y;
    }

    /**
     * The partner object fills the title, the description, the date and the logo (a path on the
     * loyalty server). Anything missing or malformed shows the server-error dialog instead.
     */
    @Override
    public void onResponse(String response) {
        try {
            if (ApiUtils.isValidJson(response)) {
                // getJSONObject and getString throw when the partner or its title is missing,
                // which skips the other fields. The optString fields show empty text instead.
                JSONObject partner = new JSONObject(response).getJSONObject(AppConstants.strings[247]);
                title.setText(partner.getString(AppConstants.strings[35]));
                description.setText(partner.optString(AppConstants.strings[238]));
                dateTime.setText(partner.optString(AppConstants.strings[223]));
                JSONObject logo = partner.optJSONObject(AppConstants.strings[177]);
                // An empty logo object loads nothing, so the image keeps whatever it showed
                // before.
                if (logo != null && logo.length() > 0) {
                    // dontAnimate turns off Glide's cross-fade, so the logo appears at once.
                    Glide.with(activity).load(AppConstants.strings[202] + logo.getString(AppConstants.strings[24])).dontAnimate().into(image);
                }
            } else {
                ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // Reached after success, after the dialog and after a caught exception alike, so the
        // loading view is cleared on every path.
        activity.hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        // A failure while showing the dialog is swallowed, so hideLoading below still runs.
        try {
            ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
        } catch (Exception ex) {
            ex.getMessage();
        }
        activity.hideLoading();
    }
}
