// Stand-in for Google Analytics for Firebase's consent status parser: one character per status.
package camera.capture;

import com.google.android.gms.measurement.internal.zzju;

public final class StatusParser {
    private StatusParser() {
    }

    public static zzju parseStatus(char c) {
        switch (c) {
            case '+':
                return zzju.POLICY;
            case '0':
                return zzju.DENIED;
            case '1':
                return zzju.GRANTED;
            default:
                return zzju.UNINITIALIZED;
        }
    }
}
