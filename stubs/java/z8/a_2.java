package z8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for ML Kit's InputImage (R8 name): a is fromFilePath, which decodes the image at the
// URI; the image keeps the URI's file path, which the text recognizer stand-in reads.
public final class a_2 {
    public final String path;

    private a_2(String path) {
        this.path = path;
    }

    public static a_2 a(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Could not open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Could not decode " + uri);
            }
            return new a_2(uri.getPath());
        } finally {
            in.close();
        }
    }
}
