package app.util2;

import com.android.volley.Response;

import app.callback.ResponseCallback2;

/**
 * Passes a successful string body straight to the callback.
 */
public final class StringResponseListener implements Response.Listener<String> {
    public final
    ResponseCallback2 callback;
    public StringResponseListener(final ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }
}
