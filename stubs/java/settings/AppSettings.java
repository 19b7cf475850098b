// Stand-in for Crashlytics' Settings (no Firebase host here): the parsed settings, kept as given.
package settings;

import app.camera.compat.DeferrableSurfaceCloser;
import parsing.ParserState;

/**
 * Unlike Crashlytics' Settings, it holds no settings version or cache duration.
 */
public final class AppSettings {
    public final long expiresAtMillis;
    public final ParserState sessionData;
    public final DeferrableSurfaceCloser featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public AppSettings(long expiresAtMillis, ParserState sessionData, DeferrableSurfaceCloser featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
