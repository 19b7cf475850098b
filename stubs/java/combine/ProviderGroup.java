// Stand-in for a Play Core app-update dagger factory over two providers (kind 11): the update
// service bound to the module's context. The stand-in service needs no context, so it is the
// service the second provider gives.
package combine;

import provider.InstanceProvider;

public final class ProviderGroup implements InstanceProvider {
    private final int kind;
    private final InstanceProvider context;
    private final InstanceProvider service;
    private final boolean flag;

    public ProviderGroup(int kind, InstanceProvider context, InstanceProvider service, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.service = service;
        this.flag = flag;
    }

    @Override
    public Object get() {
        return service.appUpdateInfo();
    }
}
