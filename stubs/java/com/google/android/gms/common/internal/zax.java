// Stand-in for Google Play services' zax (the sign-in button config): size, colour and scopes.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

public final class zax {
    public final int version;
    public final int buttonSize;
    public final int colorScheme;
    public final Scope[] scopes;

    public zax(int version, int buttonSize, int colorScheme, Scope[] scopes) {
        this.version = version;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }
}
