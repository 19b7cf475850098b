/*
 * Builds a Volley JSON-object request that sends a JSON content type and a credential header.
 * Volley calls getHeaders for each send, so the header is rebuilt from the stored strings every
 * time.
 */
package app.util2;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.text.StringUtils;

public final class AuthJsonRequest extends JsonObjectRequest {

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap<>();
        final String userID = AppConstants.strings[197];
        final String userToken = AppConstants.strings[198].replace("\"", "");
        final String creds = StringUtils.join(userID, ":", userToken);
        // NO_WRAP keeps Base64 from adding a line break, which would otherwise end up inside the
        // header value.
        final String auth = AppConstants.strings[196] + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        headers.put("Content-Type", "application/json");
        headers.put(AppConstants.strings[2], auth);

        return headers;
    }

    public AuthJsonRequest (int method, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
    }
}
