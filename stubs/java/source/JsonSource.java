// Stand-in for Crashlytics' CurrentTimeProvider (no Firebase host here), which the settings
// parser is handed; the parser reads the clock itself.
package source;

public interface JsonSource {
    long getCurrentTimeMillis();
}
