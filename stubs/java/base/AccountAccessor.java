// Stand-in for Google Play services' IAccountAccessor (the host is absent here).
package base;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
