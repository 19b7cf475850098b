/*
 * JSON POST whose credential header is the prefix at index 3, a space, and the value read from the
 * decrypted "session" file. The file is read each time Volley asks for headers, so a session saved
 * later, as SessionResponseHandler does, is sent on the next attempt.
 */
package app.util2;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.text.StringUtils;

public final class SessionJsonRequest extends JsonObjectRequest {
    /**
     * Needed only to read the session file when headers are built.
     */
    public final Context context;
    public SessionJsonRequest(final String url, final JSONObject jsonObject, final JsonBodyListener listener, final RetryJsonErrorListener errorListener, final Context context) {
        super(Method.POST, url, jsonObject, listener, errorListener);

        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        final String auth = StringUtils.join(AppConstants.strings[3], " ", ApiUtils.readDecryptedFile(context, "session"));
        headers.put(AppConstants.strings[2], auth);

        return headers;
    }
}
