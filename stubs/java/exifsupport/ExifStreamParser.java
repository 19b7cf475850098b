// Stand-in for the ExifInterface CameraX reads JPEG metadata with: the Exif tags of a stream.
package exifsupport;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifStreamParser {
    public final ExifInterface exif;

    public ExifStreamParser(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }
}
