package okhttp3;

import java.io.IOException;
import java.util.List;

import okio.BufferedSink;
import okio.ByteString;

// Stand-in for OkHttp's MultipartBody as the upload code builds it from a boundary, a multipart
// type and its parts (MultipartBody's own constructor is not public); it writes that body.
public final class v_2 extends RequestBody {
    private final MultipartBody body;

    public v_2(ByteString boundary, MediaType type, List<MultipartBody.Part> parts) {
        this.body = new MultipartBody(boundary, type, parts);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
