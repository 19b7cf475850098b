/*
 * Rebuilds a Timestamp from a Parcel by reading a long of seconds and then an int of nanoseconds,
 * in that order, and makes arrays of nullable Timestamps.
 */
package app.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {

    override fun createFromParcel(source: Parcel): Timestamp {
        val seconds = source.readLong()
        val nanoseconds = source.readInt()
        return Timestamp(nanoseconds, seconds)
    }

    override fun newArray(size: Int): Array<Timestamp?> = arrayOfNulls(size)
}
