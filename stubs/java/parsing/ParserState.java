// Stand-in for Crashlytics' SessionSettingsData (no Firebase host here): the session part of the
// settings, the limit on custom exception events.
package parsing;

public final class ParserState {
    public final int maxCustomExceptionEvents;

    public ParserState(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
