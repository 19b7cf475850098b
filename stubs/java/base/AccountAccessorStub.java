// Stand-in for Google Play services' IAccountAccessor proxy (the host is absent here): calls go
// through the base binder proxy.
package base;

import android.os.IBinder;

public class AccountAccessorStub extends com.google.android.gms.internal.location.a_2 implements AccountAccessor {
    public final int kind;

    public AccountAccessorStub(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
