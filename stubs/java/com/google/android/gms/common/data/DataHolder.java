// Stand-in for Google Play services' DataHolder, with the obfuscated names the parcel reader
// uses: Y column names, Z column index by name, b0 cursor windows, e0 first row of each window.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public final class DataHolder {
    public final int version;
    public final String[] Y;
    public Bundle Z;
    public final CursorWindow[] b0;
    public final int statusCode;
    public final Bundle metadata;
    public int[] e0;

    public DataHolder(int version, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.version = version;
        this.Y = columns;
        this.b0 = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }
}
