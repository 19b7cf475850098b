// Stand-in for Google Play services' parcel helper (zzc): writeBinder writes a callback's binder.
package parcelutil;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
