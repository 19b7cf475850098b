package app.callback;

import com.android.volley.VolleyError;

// Reply of a request, success or error.
public interface ResponseCallback2 extends ResponseCallback {
    void onErrorResponse(VolleyError error);
}
