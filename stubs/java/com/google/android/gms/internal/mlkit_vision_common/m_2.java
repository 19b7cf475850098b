// Stand-in for androidx TextViewCompat.setTextAppearance (R8 filed it under this ML Kit name).
package com.google.android.gms.internal.mlkit_vision_common;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class m_2 {
    private m_2() {
    }

    public static void f(TextView textView, int resId) {
        TextViewCompat.setTextAppearance(textView, resId);
    }
}
