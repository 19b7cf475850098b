package gms;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for Google Play services' GoogleApiAvailabilityLight.getApkVersion: the version code
// of the installed Play services package, 0 when it is not installed.
public final class PlayServicesInfo {
    private PlayServicesInfo() {
    }

    @SuppressWarnings("deprecation")
    public static int getApkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
