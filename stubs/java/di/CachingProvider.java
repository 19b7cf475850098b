// Stand-in for Play Core's shaded dagger DoubleCheck: a provider that asks the wrapped provider
// once and hands out that same instance afterwards.
package di;

import provider.InstanceProvider;

public final class CachingProvider implements InstanceProvider {
    private static final Object UNSET = new Object();

    private final InstanceProvider inner;
    private volatile Object instance = UNSET;

    private CachingProvider(InstanceProvider inner) {
        this.inner = inner;
    }

    public static InstanceProvider cached(InstanceProvider inner) {
        return inner instanceof CachingProvider ? inner : new CachingProvider(inner);
    }

    @Override
    public Object get() {
        return appUpdateInfo();
    }

    @Override
    public Object appUpdateInfo() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    // A recursive call that yields a different instance goes unreported, unlike
                    // dagger's DoubleCheck.
                    result = inner.appUpdateInfo();
                    instance = result;
                }
            }
        }
        return result;
    }
}
