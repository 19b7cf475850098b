// Stand-in for Crashlytics' StackTraceTrimmingStrategy (no Firebase host here): shortens a stack
// trace.
package app.stack;

public interface StackTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
