/*
 * Passes each successful string response from Volley unchanged to the wrapped RequestCallback;
 * FormStringRequest takes this type as its success listener.
 */
package app.util2;

import com.android.volley.Response;

import app.callback.RequestCallback;

public final class StringResponseListener implements Response.Listener<String> {
    public final
    RequestCallback callback;
    public StringResponseListener(final RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }
}
