package com.google.android.gms.dynamic;

// Stand-in for Google Play services' LifecycleDelegate (the map fragment's delegate type).
public interface LifecycleDelegate {
}
