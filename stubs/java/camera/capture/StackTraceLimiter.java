// Stand-in for Crashlytics' MiddleOutStrategy (no Firebase host here): keeps the first and last
// frames of a trace that is too long, 1024 in all; kind tells which role it was made for.
package camera.capture;

import app.stack.StackTrimmer;

public final class StackTraceLimiter implements StackTrimmer {
    /**
     * Fixed here; MiddleOutStrategy takes its limit from its constructor.
     */
    private static final int MAX_FRAMES = 1024;
    public final int kind;

    public StackTraceLimiter(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_FRAMES) {
            return stackTrace;
        }
        int head = MAX_FRAMES / 2;
        int tail = MAX_FRAMES - head;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(stackTrace, 0, trimmed, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
