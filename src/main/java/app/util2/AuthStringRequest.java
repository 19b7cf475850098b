/*
 * Volley string request that carries the same credential header as AuthJsonRequest, built from the
 * id and token at indices 197 and 198. It sends no form body and always decodes the response body
 * as UTF-8.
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

public final class AuthStringRequest extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap<>();
        final String userID = AppConstants.strings[197];
        // Removes every double quote from the stored token, so a value kept as "abc" with its
        // quotes is sent as abc.
        final String userToken = AppConstants.strings[198].replace("\"", "");
        final String creds = StringUtils.join(userID, ":", userToken);
        final String auth = AppConstants.strings[196] + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
        headers.put(AppConstants.strings[2], auth);

        return headers;
    }

    @Override
    public Map<String,String> getParams(){
        // Null params give Volley no form body to encode.
        return null;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes as UTF-8 whatever charset the response headers name. A failure here reaches
            // the error listener as a ParseError.
            final String utf8String = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception error) {
            return Response.error(new ParseError(error));
        }
    }

    public AuthStringRequest (int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
