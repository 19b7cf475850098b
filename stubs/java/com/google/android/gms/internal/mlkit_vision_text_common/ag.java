// Stand-in for a small holder R8 filed under this ML Kit name and shared by several roles: Y a
// stage number, Z and b0 the values held (a lifecycle fragment's saved state, Glide's engine
// source and pool).
package com.google.android.gms.internal.mlkit_vision_text_common;

public class ag {
    public int Y;
    public Object Z;
    public Object b0;
}
