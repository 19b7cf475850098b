package com.google.android.gms.common.api;

// Stand-in for Google Play services' Api.ApiOptions.NoOptions: G is the single instance.
public final class b_2 extends a_2 {
    public static final b_2 G = new b_2();

    private b_2() {
    }
}
