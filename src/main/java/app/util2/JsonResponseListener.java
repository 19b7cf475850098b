/*
 * Converts each successful JSON response to text with toString and passes it to the wrapped
 * RequestCallback's onResponse.
 */
package app.util2;

import com.android.volley.Response;

import org.json.JSONObject;

import app.callback.RequestCallback;

public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public final RequestCallback callback;
    public JsonResponseListener(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onResponse(response.toString());
    }
}
