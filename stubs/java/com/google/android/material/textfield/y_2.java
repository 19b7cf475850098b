// Stand-in for a Material text-field internal type the merged request factory declares (R8 name);
// no member of it is called.
package com.google.android.material.textfield;

public interface y_2 {
}
