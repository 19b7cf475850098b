// Stand-in for Crashlytics' StackTraceTrimmingStrategy (no Firebase host here): shortens a stack
// trace.
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] compressStackTrace(StackTraceElement[] stackTrace);
}
