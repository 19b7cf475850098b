// Stand-in for Crashlytics' SettingsJsonTransform (no Firebase host here): turns the settings JSON
// into settings.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import source.JsonSource;

public interface SettingsJsonParser {
    AppSettings parseSettings(JsonSource source, JSONObject json) throws JSONException;
}
