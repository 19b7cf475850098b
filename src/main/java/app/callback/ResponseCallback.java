package app.callback;

// Success-only reply of a request.
public interface ResponseCallback {
    /**
     * response is the raw body text, which callers check as JSON before parsing.
     */
    void onResponse(String response);
}
