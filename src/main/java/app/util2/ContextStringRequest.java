/*
 * Sends a form request through Volley with a header read from stored data at send time, and
 * returns the reply body as a UTF-8 string.
 */
package app.util2;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Form request to the main server, authorized by the customer token stored at login.
 */
public final class ContextStringRequest extends StringRequest {
    /**
     * Returned unchanged by getParams; Volley encodes it as the body for methods that carry one,
     * such as POST.
     */
    public final HashMap params;
    public final Context context;

    public ContextStringRequest(int method, String url, StringResponseListener listener, SessionErrorListener errorListener, HashMap params, Context context) {
        super(method, url, listener, errorListener);
        this.params = params;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read on every call to getHeaders, so a value stored after the request was built is still
        // used.
        HashMap headers = new HashMap<>();
        // Stored as "Bearer <token>"; empty before login.
        headers.put(AppConstants.strings[2], ApiUtils.readDecryptedFile(context, AppConstants.strings[4]));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decoded as UTF-8 whatever charset the reply headers name, which StringRequest would
            // otherwise follow.
            final String utf8String = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception error) {
            return Response.error(new ParseError(error));
        }
    }
}
