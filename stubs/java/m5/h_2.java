package m5;

import com.google.android.gms.internal.location.a_2;

// Stand-in for Google Maps' map-fragment lifecycle delegate: b is the proxy to the fragment's
// map service (IMapFragmentDelegate).
public final class h_2 implements d5.b_2 {
    public final a_2 b;

    public h_2(a_2 b) {
        this.b = b;
    }
}
