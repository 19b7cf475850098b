package com.google.android.play.core.appupdate;

// Stand-in for Play Core's AppUpdateOptions (obfuscated names): the update type (0 immediate,
// 1 flexible) and whether asset packs may be deleted.
public final class m_2 {
    public final int type;
    public final boolean allowAssetPackDeletion;

    m_2(int type, boolean allowAssetPackDeletion) {
        this.type = type;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static l_2 a(int type) {
        l_2 builder = new l_2();
        builder.a = type;
        builder.b = false;
        builder.c = 3;
        return builder;
    }
}
