/*
 * Volley success listener for JSON responses that turns the parsed object back into its compact
 * toString text for the RequestCallback.
 */
package app.util2;

import com.android.volley.Response;

import org.json.JSONObject;

import app.callback.RequestCallback;

public final class JsonBodyListener implements Response.Listener<JSONObject> {
    public final
    RequestCallback callback;
    public JsonBodyListener(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onResponse(response.toString());
    }
}
