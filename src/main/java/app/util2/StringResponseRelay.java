package app.util2;

import com.android.volley.Response;

import app.callback.ResponseCallback2;

public final class StringResponseRelay implements Response.Listener<String> {
    public final ResponseCallback2 callback;
    public StringResponseRelay(final ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }
}
