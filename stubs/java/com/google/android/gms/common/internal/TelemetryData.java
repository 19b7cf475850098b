// Stand-in for Google Play services' TelemetryData: a batch of method invocations sent to the
// telemetry service. It is written in the field-tagged layout ParcelCreator kind 20 reads back
// (a header whose low 16 bits are the field number and high bits the size, 0xffff meaning the size
// follows as an int).
package com.google.android.gms.common.internal;

import android.os.Parcel;

import java.util.List;

public final class TelemetryData {
    public final int version;
    public final List<MethodInvocation> invocations;

    public TelemetryData(int version, List<MethodInvocation> invocations) {
        this.version = version;
        this.invocations = invocations;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginField(parcel, 20293);
        writeInt(parcel, 1, version);
        if (invocations != null) {
            int listStart = beginField(parcel, 2);
            parcel.writeInt(invocations.size());
            for (MethodInvocation invocation : invocations) {
                parcel.writeInt(1);
                invocation.writeToParcel(parcel, flags);
            }
            endField(parcel, listStart);
        }
        endField(parcel, start);
    }

    static int beginField(Parcel parcel, int field) {
        parcel.writeInt(0xffff0000 | field);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void writeInt(Parcel parcel, int field, int value) {
        parcel.writeInt((4 << 16) | field);
        parcel.writeInt(value);
    }

    static void writeLong(Parcel parcel, int field, long value) {
        parcel.writeInt((8 << 16) | field);
        parcel.writeLong(value);
    }

    static void writeString(Parcel parcel, int field, String value) {
        if (value != null) {
            int start = beginField(parcel, field);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }
}
