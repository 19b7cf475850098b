// Stand-in for Google Play services' SafeParcelReader (served here under this obfuscated name):
// reads the field-tagged parcel layout. A header's low 16 bits are the field number, its high 16
// bits the size, or 0xffff when the size follows as an int.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Each failure in this stub throws BadParcelableException. Play services' SafeParcelReader instead
 * throws its own SafeParcelReader.ParseException, so code that catches that type sees a different
 * exception here.
 */
public final class v_2 {
    private v_2() {
    }

    // readSize
    public static int u(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    private static void check(int actual, int size) {
        if (actual != size) {
            throw new BadParcelableException("Expected size " + size + " got " + actual);
        }
    }

    // validateObjectHeader: returns the end position of the object.
    public static int w(Parcel parcel) {
        int header = parcel.readInt();
        int size = u(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    // skipUnknownField
    public static void v(Parcel parcel, int header) {
        int size = u(parcel, header); // read first: a long header's size follows it
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    // ensureAtEnd
    public static void j(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static int q(Parcel parcel, int header) {
        check(u(parcel, header), 4);
        return parcel.readInt();
    }

    public static Integer r(Parcel parcel, int header) {
        int size = u(parcel, header);
        if (size == 0) {
            return null;
        }
        check(size, 4);
        return parcel.readInt();
    }

    public static long s(Parcel parcel, int header) {
        check(u(parcel, header), 8);
        return parcel.readLong();
    }

    public static boolean k(Parcel parcel, int header) {
        check(u(parcel, header), 4);
        return parcel.readInt() != 0;
    }

    public static float n(Parcel parcel, int header) {
        check(u(parcel, header), 4);
        return parcel.readFloat();
    }

    public static Float o(Parcel parcel, int header) {
        int size = u(parcel, header);
        if (size == 0) {
            return null;
        }
        check(size, 4);
        return parcel.readFloat();
    }

    public static double m(Parcel parcel, int header) {
        check(u(parcel, header), 8);
        return parcel.readDouble();
    }

    public static String f(Parcel parcel, int header) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static IBinder p(Parcel parcel, int header) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Bundle b(Parcel parcel, int header) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static int[] d(Parcel parcel, int header) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    // createParcelable
    public static <T> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    // createTypedArray
    public static <T> T[] h(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    // createTypedList
    public static <T> ArrayList<T> i(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = u(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + size);
        return value;
    }
}
