/*
 * Volley POST that sends a form body from a map the caller supplies, plus a credential header.
 * Unlike AuthStringRequest, it takes the id and token from indices 194 and 195 but shares the
 * prefix at 196, and it decodes responses as UTF-8.
 */
package app.util2;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.text.StringUtils;

public final class FormStringRequest extends StringRequest {
    /**
     * Stored as passed, so entries the caller changes before Volley builds the body are what gets
     * sent.
     */
    public final HashMap params;
    public FormStringRequest(final String url, final StringResponseListener listener, final ForwardingErrorListener errorListener, HashMap params) {
        super(Method.POST, url, listener, errorListener);

        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap<>();
        final String userID = AppConstants.strings[194];
        final String userToken = AppConstants.strings[195].replace("\"", "");
        final String creds = StringUtils.join(userID, ":", userToken);
        final String auth = AppConstants.strings[196] + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        headers.put(AppConstants.strings[2], auth);

        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley encodes this map as the form-urlencoded body, and a null or empty map sends no
        // body.
        return params;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            final String utf8String = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception error) {
            return Response.error(new ParseError(error));
        }
    }
}
