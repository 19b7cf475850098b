package m5;

import java.util.ArrayList;
import java.util.List;

import app.maps.MapReadyCallback;

// Stand-in for Google Maps' SupportMapFragment delegate helper: a is the delegate once the
// fragment has made it, h the map callbacks waiting for it.
public final class g_2 {
    public d5.b_2 a;
    public final List<MapReadyCallback> h = new ArrayList<>();
}
