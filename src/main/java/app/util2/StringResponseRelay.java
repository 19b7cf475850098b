/*
 * Relays each Volley string response as is to a RequestCallback's onResponse; a null callback
 * throws on the first response.
 */
package app.util2;

import com.android.volley.Response;

import app.callback.RequestCallback;

public final class StringResponseRelay implements Response.Listener<String> {
    public final RequestCallback callback;
    public StringResponseRelay(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }
}
