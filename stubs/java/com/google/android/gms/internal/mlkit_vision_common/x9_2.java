package com.google.android.gms.internal.mlkit_vision_common;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// Stand-in for OkHttp's MultipartBody.Part.createFormData, filed under this name by the
// scrambler: a form-data part with a name, an optional file name and a body.
public final class x9_2 {
    private x9_2() {
    }

    public static MultipartBody.Part a(String name, String filename, RequestBody body) {
        return MultipartBody.Part.createFormData(name, filename, body);
    }
}
