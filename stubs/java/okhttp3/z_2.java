package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

// Stand-in for the byte-array RequestBody that OkHttp's RequestBody.create makes: byteCount
// bytes of content from offset, with an optional content type.
public final class z_2 extends RequestBody {
    private final byte[] content;
    private final MediaType contentType;
    private final int byteCount;
    private final int offset;

    public z_2(byte[] content, MediaType contentType, int byteCount, int offset) {
        this.content = content;
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content, offset, byteCount);
    }
}
