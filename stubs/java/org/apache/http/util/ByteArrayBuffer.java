package org.apache.http.util;

import java.util.Arrays;

// Stand-in for Apache HttpCore's ByteArrayBuffer (Android's org.apache.http.legacy library),
// which neither the SDK jar nor a served artifact provides: a growable byte array.
public final class ByteArrayBuffer {
    private byte[] buffer;
    private int len;

    public ByteArrayBuffer(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.buffer = new byte[capacity];
    }

    public void append(int b) {
        if (len == buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length << 1, len + 1));
        }
        buffer[len++] = (byte) b;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, len);
    }
}
