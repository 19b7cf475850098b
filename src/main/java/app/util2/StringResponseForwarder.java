/*
 * Volley string success listener that hands each response body, unchanged, to an
 * EarnPointsResponseListener's onResponse, the same listener type ErrorForwarder wraps.
 */
package app.util2;

import com.android.volley.Response;

import app.click.EarnPointsResponseListener;

public final class StringResponseForwarder implements Response.Listener<String> {
    public final EarnPointsResponseListener callback;
    public StringResponseForwarder(final EarnPointsResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }
}
