package app.track;

import com.google.android.gms.common.api.internal.ListenerHolder;

// Stand-in for Google Play services' RegistrationMethods.Builder: the register and unregister
// calls of a listener registration, its holder and method key.
public final class RegistrationBuilder {
    public boolean autoResolve;
    public Object registerCall;
    public Object unregisterCall;
    public ListenerHolder holder;
    public int methodKey;
}
