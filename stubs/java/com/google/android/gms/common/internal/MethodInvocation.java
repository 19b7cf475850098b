// Stand-in for Google Play services' MethodInvocation: one API call reported in telemetry. It is
// written in the field-tagged layout ParcelCreator kind 21 reads back.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Holds one reported call; writeToParcel puts it out as a tagged object, fields 1 to 9, skipping
 * null strings.
 */
public final class MethodInvocation {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new ParcelCreator(21);

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    /**
     * Not Parcelable, unlike the library's class, so this runs only on direct calls such as
     * TelemetryData's.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        int start = TelemetryData.beginField(parcel, 20293);
        TelemetryData.writeInt(parcel, 1, methodKey);
        TelemetryData.writeInt(parcel, 2, resultStatusCode);
        TelemetryData.writeInt(parcel, 3, connectionResultStatusCode);
        TelemetryData.writeLong(parcel, 4, startTimeMillis);
        TelemetryData.writeLong(parcel, 5, endTimeMillis);
        TelemetryData.writeString(parcel, 6, callingModuleId);
        TelemetryData.writeString(parcel, 7, callingEntryPoint);
        TelemetryData.writeInt(parcel, 8, serviceId);
        TelemetryData.writeInt(parcel, 9, latencyMillis);
        TelemetryData.endField(parcel, start);
    }
}
