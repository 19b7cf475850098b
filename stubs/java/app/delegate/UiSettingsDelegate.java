package app.delegate;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

// Stand-in for Google Maps' IUiSettingsDelegate proxy: the map's UI switches.
public final class UiSettingsDelegate extends a_2 {
    public UiSettingsDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
