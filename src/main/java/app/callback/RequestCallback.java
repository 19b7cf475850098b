package app.callback;

import com.android.volley.VolleyError;

// Reply of a request, success or error.
public interface RequestCallback extends ResponseCallback {
    /**
     * Called instead of onResponse when the request fails.
     */
    void onErrorResponse(VolleyError error);
}
