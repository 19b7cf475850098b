// Stand-in for Google Analytics for Firebase's AppMeasurementDynamiteService (the Play services host
// is absent here): c_2 is its measurement runtime.
package com.google.android.gms.measurement.internal;

import measurement.AppContext;

public class AppMeasurementDynamiteService {
    public AppContext c_2;
}
