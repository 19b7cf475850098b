/*
 * Volley error listener that hands every failure to ApiUtils.handleRequestError. It passes along
 * the context, callback, tag and JSON body captured when the listener was built, so the handler
 * knows which request failed and with what data.
 */
package app.util2;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.callback.RequestCallback;

public final class RetryErrorListener implements Response.ErrorListener {
    public final ApiUtils helper;
    public final Context context;
    public final RequestCallback callback;
    public final String tag;
    public final JSONObject body;
    public RetryErrorListener(final ApiUtils helper, final Context context, final RequestCallback callback, final String tag, final JSONObject body) {
        this.helper = helper;
        this.context = context;
        this.callback = callback;
        this.tag = tag;
        this.body = body;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ApiUtils.handleRequestError(context, error, callback, tag, body);
    }
}
