package app.track;

import androidx.emoji2.text.f_2;

// Stand-in for Google Play services' RegistrationMethods.Builder: the register and unregister
// calls of a listener registration, its holder and method key.
public final class RegistrationBuilder {
    public boolean autoResolve;
    public Object registerCall;
    public Object unregisterCall;
    public f_2 holder;
    public int methodKey;
}
