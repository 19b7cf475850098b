// Stand-in for a library callback type the merged request factory declares (its origin is not
// told by the code); no member of it is called.
package app.handlers;

public interface CallbackHandler {
}
