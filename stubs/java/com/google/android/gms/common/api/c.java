// Stand-in for Google Play services' Api.Client (the host is absent here): k says whether it needs
// sign-in, a gives the scopes used without sign-in, c gets the remote service with an account and
// scopes, b disconnects with a reason.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

import base.AccountAccessor;

public class c {
    public boolean connected;

    public boolean k() {
        return false;
    }

    public Set a() {
        return Collections.emptySet();
    }

    public void c(AccountAccessor accessor, Set scopes) {
        connected = true;
    }

    public void b(String reason) {
        connected = false;
    }
}
