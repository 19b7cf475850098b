package mapimage;

// Stand-in for Google Maps' BitmapDescriptor: the image behind a marker icon or overlay, kept as
// the object it was made from.
public final class ImageDescriptor {
    public final Object image;
    public final int kind;

    public ImageDescriptor(Object image, int kind) {
        this.image = image;
        this.kind = kind;
    }
}
