/*
 * Sorts Volley errors for session-based requests. Timeouts, lost connections, server, network and
 * parse errors go straight to the callback. An auth failure instead starts a form POST whose
 * outcome is handled by MessageDialog objects that hold this listener and the original error.
 */
package app.util2;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.HashMap;

import app.click.MessageDialog;
import app.callback.RequestCallback;

public final class SessionErrorListener implements Response.ErrorListener {

    public final ApiUtils helper;
    public final RequestCallback callback;
    public final Context context;

    public SessionErrorListener(final ApiUtils helper, final RequestCallback callback, final Context context) {
        this.helper = helper;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            error.getMessage();
            callback.onErrorResponse(error);
        } else if (error instanceof AuthFailureError) {
            error.getMessage();

            // Wraps this listener and the auth error as case 23, so both are still at hand once
            // the POST completes.
            MessageDialog pendingError = new MessageDialog(this, 23, error);
            // The last URL part, index 137, is also the name of the only form parameter, whose
            // value is read from the decrypted file of that same name.
            final String url = AppConstants.strings[0] + AppConstants.strings[136] + AppConstants.strings[137];
            final HashMap<String, String> params = new HashMap<>();
            final String key = AppConstants.strings[137];
            params.put(key, ApiUtils.readDecryptedFile(context, key));
            // Case 24 is the listener for the POST; it receives the pending case-23 object, the
            // context and false.
            MessageDialog refreshListener = new MessageDialog(24, pendingError, context, false);
            ApiUtils.sendFormPost(url, params, refreshListener);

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
