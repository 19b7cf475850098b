// Stand-in for Play Core's app-update dagger factories (R8 name) that build from the module's
// context provider: kind 1 the update service, any other kind the install-state listener set.
package com.google.android.play.core.appupdate;

import provider.InstanceProvider;

public final class d_2 implements InstanceProvider {
    private final InstanceProvider context;
    private final int kind;

    public d_2(InstanceProvider context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 1 ? new AppUpdateService() : new AppUpdateManager.Listeners();
    }
}
