// Stand-in for Google Play services' parcel helper (zzc): VALUE is its class-loader marker, and
// writeBinder writes a callback's binder.
package parcelutil;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelHelper {
    public static final int VALUE = 0;

    private ParcelHelper() {
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
