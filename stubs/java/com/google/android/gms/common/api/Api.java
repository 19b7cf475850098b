package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

import base.AccountAccessor;

// Stand-in for Google Play services' Api: an API's name, as its clients are keyed by it; with the
// options an API client is made with (ApiOptions; NoOptions.NO_OPTIONS when it takes none) and its
// Client (the host is absent here): k says whether it needs sign-in, a gives the scopes used
// without sign-in, c gets the remote service with an account and scopes, b disconnects with a
// reason.
public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    public static class ApiOptions {
        public static final class NoOptions extends ApiOptions {
            public static final NoOptions NO_OPTIONS = new NoOptions();

            private NoOptions() {
            }
        }
    }

    public static class Client {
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
}
