package com.google.android.material.button;

// Stand-in for a material-internal listener interface (R8 name): the checked index changed.
public interface a_2 {
    void onIndexChanged(int index);
}
