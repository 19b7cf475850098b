// Stand-in for Firebase's Timestamp (firebase-common; no Firebase host here): a point in time as
// seconds and nanoseconds, written to a parcel seconds first, as TimestampCreator reads it back.
package com.google.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.TimestampCreator;

public final class Timestamp implements Parcelable, Comparable<Timestamp> {
    public static final Parcelable.Creator<Timestamp> CREATOR = new TimestampCreator();

    public final long seconds;
    public final int nanoseconds;

    // Nanoseconds first, as the code calls it.
    public Timestamp(int nanoseconds, long seconds) {
        // Only nanoseconds are checked here; Firebase's Timestamp also rejects seconds outside
        // years 1 to 9999.
        if (nanoseconds < 0 || nanoseconds >= 1000000000) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        }
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
    }

    @Override
    public int compareTo(Timestamp other) {
        return seconds == other.seconds ? Integer.compare(nanoseconds, other.nanoseconds) : Long.compare(seconds, other.seconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && compareTo((Timestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return ((int) seconds * 37 + (int) (seconds >> 32)) * 37 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
