// Stand-in for CameraX's Exif (camera-core): the Exif metadata of a captured JPEG.
package imagemeta;

import exifsupport.ExifStreamParser;

public final class ImageExif {
    public final ExifStreamParser parser;

    public ImageExif(ExifStreamParser parser) {
        this.parser = parser;
    }
}
