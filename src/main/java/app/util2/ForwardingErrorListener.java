package app.util2;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.callback.ResponseCallback2;

/**
 * Timeouts and lost connections are swallowed here and never reach the callback; server, network
 * and parse errors are forwarded, and any other type is dropped.
 */
public final class ForwardingErrorListener implements Response.ErrorListener {

    public final ResponseCallback2 callback;
    public ForwardingErrorListener(final ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // This branch must stay before NetworkError, because NoConnectionError is a subclass and
        // would otherwise be forwarded.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            error.getMessage();
        } else if (error instanceof ServerError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof NetworkError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof ParseError) {
            error.getMessage();
            callback.onErrorResponse(error);
        }
    }
}
