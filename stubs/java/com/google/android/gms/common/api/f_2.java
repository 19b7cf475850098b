package com.google.android.gms.common.api;

// Stand-in for Google Play services' GoogleApi.Settings: b is DEFAULT_SETTINGS.
public final class f_2 {
    public static final f_2 b = new f_2();

    private f_2() {
    }
}
