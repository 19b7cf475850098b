package app.util2;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.callback.RequestCallback;

/**
 * Timeouts and lost connections, server, network and parse errors, and any other type are all
 * forwarded to the callback, so the caller always learns that the request failed.
 */
public final class ForwardingErrorListener implements Response.ErrorListener {

    public final RequestCallback callback;
    public ForwardingErrorListener(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // NoConnectionError is a subclass of NetworkError; this branch takes it, and forwards it
        // too.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof ServerError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof NetworkError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof ParseError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else {
            error.getMessage();
            callback.onErrorResponse(error);
        }
    }
}
