package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for ML Kit's InputImage: fromFilePath decodes the image at the URI; the image keeps the
// URI's file path, which the text recognizer stand-in reads.
public final class InputImage {
    public final String path;

    private InputImage(String path) {
        this.path = path;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Could not open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Could not decode " + uri);
            }
            // Keeps only the URI's path and drops the decoded bitmap; ML Kit's image keeps the
            // image itself.
            return new InputImage(uri.getPath());
        } finally {
            in.close();
        }
    }
}
