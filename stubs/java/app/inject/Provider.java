// Stand-in for Firebase's inject.Provider (firebase-components; no Firebase host here): hands out
// an instance when asked.
package app.inject;

public interface Provider {
    Object get();
}
