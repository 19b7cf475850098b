package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;

import app.track.RegistrationBuilder;

// Stand-in for Google Play services location pieces R8 merged under this name: a location
// listener registration (client b0, holder Z, active flag Y) and the register-listener method
// built from a RegistrationBuilder.
public final class x3_2 {
    public boolean Y;
    public Object Z;
    public Object b0;
    public RegistrationBuilder builder;

    public x3_2(FusedLocationProviderClient client, ListenerHolder holder) {
        b0 = client;
        Z = holder;
        Y = true;
    }

    public x3_2(RegistrationBuilder builder, ListenerHolder holder, boolean autoResolve, int methodKey) {
        this.builder = builder;
        Z = holder;
        Y = autoResolve;
    }

    // Also CameraX's AndroidImageReaderProxy (R8 merged it here): it wraps an ImageReader (in Z).
    public x3_2(android.media.ImageReader reader) {
        Z = reader;
    }

    public void close() {
        if (Z instanceof android.media.ImageReader) {
            ((android.media.ImageReader) Z).close();
        }
    }
}
