package com.google.android.play.core.appupdate;

// Stand-in for Play Core's AppUpdateOptions.Builder (obfuscated names): a the update type, b the
// asset-pack deletion flag, c the bits of the fields set so far.
public final class l_2 {
    public int a;
    public boolean b;
    public int c;

    public m_2 a() {
        return new m_2(a, b);
    }
}
