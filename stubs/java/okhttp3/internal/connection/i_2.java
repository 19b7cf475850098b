package okhttp3.internal.connection;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for OkHttp's RealCall as the upload code drives it: i0 is the executed flag, Z the
// stack trace kept for a leaked response; execute() sends the request through the client.
public final class i_2 {
    public final OkHttpClient client;
    public final Request request;
    public boolean i0;
    public Object Z;

    public i_2(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Never sets i0; RealCall throws when executed twice.
     */
    public Response execute() throws IOException {
        return client.newCall(request).execute();
    }
}
