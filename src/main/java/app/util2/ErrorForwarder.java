/*
 * Adapts Volley's error callback to an EarnPointsResponseListener, passing each VolleyError
 * unchanged to its onErrorResponse whatever the subtype.
 */
package app.util2;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.click.EarnPointsResponseListener;

/**
 * Same forwarding as ForwardingErrorListener: timeout and no-connection errors, and unmatched types
 * such as an auth failure, reach the callback like the others.
 */
public final class ErrorForwarder implements Response.ErrorListener {

    /**
     * Must be non-null, since every branch calls it without a check.
     */
    public final EarnPointsResponseListener callback;
    public ErrorForwarder(final EarnPointsResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The tests run in order and the first match wins, so a NoConnectionError never reaches
        // the NetworkError test. All branches act alike, so the order has no visible effect.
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
