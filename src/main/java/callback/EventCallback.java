package callback;

import com.android.volley.VolleyError;

import app.callback.RequestCallback;

/**
 * Reply of FCMMessagingService's token upload: nothing waits for it, so both outcomes are only
 * taken (a failed upload is sent again with the next token).
 */
public final class EventCallback implements RequestCallback {

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error only has its message read. Nothing is shown and nothing is retried here.
        error.getMessage();
    }
}
