package com.google.android.play.core.appupdate;

// Stand-in for Play Core's AppUpdateOptions (obfuscated member names): the update type (0
// immediate, 1 flexible) and whether asset packs may be deleted.
public final class AppUpdateOptions {
    public final int type;
    public final boolean allowAssetPackDeletion;

    AppUpdateOptions(int type, boolean allowAssetPackDeletion) {
        this.type = type;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static Builder newBuilder(int type) {
        Builder builder = new Builder();
        builder.a = type;
        builder.b = false;
        builder.c = 3;
        return builder;
    }

    // The builder: a the update type, b the asset-pack deletion flag, c the bits of the fields set
    // so far; a() builds the options.
    public static final class Builder {
        public int a;
        public boolean b;
        public int c;

        public AppUpdateOptions a() {
            return new AppUpdateOptions(a, b);
        }
    }
}
