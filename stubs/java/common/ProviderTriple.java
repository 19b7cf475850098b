// Stand-in for Play Core's app-update dagger factory of the AppUpdateManager (kind 9): built from
// the service, the listener set and the context. The stand-in manager makes its own service and
// listener set, so only the context is passed on.
package common;

import android.content.Context;

import provider.InstanceProvider;

public final class ProviderTriple implements InstanceProvider {
    private final InstanceProvider service;
    private final InstanceProvider listeners;
    private final InstanceProvider context;
    private final int kind;

    public ProviderTriple(InstanceProvider service, InstanceProvider listeners, InstanceProvider context, int kind) {
        this.service = service;
        this.listeners = listeners;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new com.google.android.play.core.appupdate.AppUpdateManager((Context) context.appUpdateInfo());
    }
}
