/*
 * Handles the reply to a session request. If the text is JSON with a status of 200, it saves a new
 * session value encrypted under "session" and posts the stored JSON body again under the stored
 * tag; any other reply shows a server-error warning dialog. Kind 0 and every other kind run the
 * same steps and differ only in the number, 13 or 14, given to the TaggedHolder that wraps this
 * handler for the repost.
 */
package app.util2;

import android.content.Context;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;

import org.json.JSONObject;

import app.callback.RequestCallback;
import app.track.TaggedHolder;

public final class SessionResponseHandler implements RequestCallback {

    public final ApiUtils helper;
    public final Context context;
    public final String tag;
    public final JSONObject body;
    public final RequestCallback callback;
    public final int kind;
    public SessionResponseHandler(final ApiUtils helper, final Context context, final String tag, final JSONObject body, final RequestCallback callback, int kind) {
        this.kind =kind;
        // Both branches assign the same values; kind matters only inside onResponse.
        switch (kind) {
            case 0:
        this.helper = helper;
        this.context = context;
        this.tag = tag;
        this.body = body;
        this.callback = callback;
                break;

            default:
        this.helper = helper;
        this.context = context;
        this.tag = tag;
        this.body = body;
        this.callback = callback;
        }
    }

    @Override
    public void onResponse(final String response) {
        switch (kind) {
            case 0:
        boolean isValidJson;
        try {
            isValidJson = ApiUtils.isValidJson(response);
        } catch (Exception error) {
            error.getMessage();
            return;
        }
        try {
            if (isValidJson) {
                final JSONObject json = new JSONObject(response);
                // getInt throws if the status key is missing or not a number, which lands in the
                // catch below with nothing shown. A status of 200 saves and reposts, while 401 or
                // 500 shows the dialog.
                if (json.getInt(AppConstants.strings[209]) == 200) {
                    // The session is saved before the repost, so any request whose headers read
                    // the "session" file, as SessionJsonRequest's do, carries the fresh value. A
                    // missing nested object or key throws before anything is written.
                    ApiUtils.saveEncryptedFile(context, "session", json.getJSONObject(AppConstants.strings[12]).getString(AppConstants.strings[199]));
                    helper.postJsonObject(context, tag, body, new TaggedHolder(13, this));
                } else {
                    ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
                }
            } else {
                ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
            }
        } catch (Exception error) {
            error.getMessage();
        }
                break;

            default:
        boolean isValidJson1;
        try {
            isValidJson1 = ApiUtils.isValidJson(response);
        } catch (Exception error) {
            error.getMessage();
            return;
        }
        try {
            if (isValidJson1) {
                final JSONObject json = new JSONObject(response);
                if (json.getInt(AppConstants.strings[209]) == 200) {
                    ApiUtils.saveEncryptedFile(context, "session", json.getJSONObject(AppConstants.strings[12]).getString(AppConstants.strings[199]));
                    helper.postJsonObject(context, tag, body, new TaggedHolder(14, this));
                } else {
                    ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
                }
            } else {
                ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
            }
        } catch (Exception error) {
            error.getMessage();
        }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        switch (kind) {
            case 0:
        // Errors stop here: the message is read and dropped, and no dialog or callback follows.
        error.getMessage();
                break;

            default:
        error.getMessage();
        }
    }
}
