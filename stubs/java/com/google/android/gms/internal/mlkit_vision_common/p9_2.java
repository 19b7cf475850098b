package com.google.android.gms.internal.mlkit_vision_common;

import android.graphics.Bitmap;

import mapimage.ImageDescriptor;

// Stand-in for Google Maps' BitmapDescriptorFactory (R8 gave it this name): a is fromBitmap.
public final class p9_2 {
    private p9_2() {
    }

    public static ImageDescriptor a(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("image must not be null");
        }
        // No maps initialisation is needed here, unlike the real factory, which throws until
        // initialised.
        return new ImageDescriptor(bitmap, 1);
    }
}
