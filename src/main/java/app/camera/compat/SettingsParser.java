/*
 * Gathers three independent callbacks on one object. compressStackTrace shortens traces that
 * contain long runs of a repeated frame cycle, create runs a locked k_2 call and returns a
 * ComponentEntry, and parseSettings turns a settings JSON object into AppSettings. The methods
 * share no instance state.
 */
package app.camera.compat;

import com.google.android.gms.internal.mlkit_common.k_2;

import components.ComponentFactory;

import parsing.ParserState;

import registry.ComponentEntry;

import sdk.SdkContext;

import settings.AppSettings;
import settings.SettingsJsonParser;

import source.JsonSource;

import stacktrace.StackTraceTrimmer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsParser implements SettingsJsonParser, StackTraceTrimmer, ComponentFactory {
   public static SettingsParser singleton;

   @Override
   public StackTraceElement[] compressStackTrace(StackTraceElement[] stackTraceElements) {
      // Holds the index where each element was last seen, so a repeat defines a candidate cycle of
      // length index minus that index, which is then checked against the elements that follow.
      HashMap<StackTraceElement, Integer> lastIndexByElement = new HashMap<>();
      StackTraceElement[] trimmed = new StackTraceElement[stackTraceElements.length];
      int trimmedLength = 0;
      int repeatCount = 1;

      int nextIndex;
      for(int index = 0; index < stackTraceElements.length; index = nextIndex + 1) {
         StackTraceElement element = stackTraceElements[index];
         Integer previousIndex = lastIndexByElement.get(element);
         // A repeated cycle is copied only while it has occurred fewer than 10 times in a row
         matched: {
            if (previousIndex != null) {
               int previous = previousIndex;
               int cycleLength = index - previous;
               if (index + cycleLength <= stackTraceElements.length) {
                  int offset = 0;

                  while(true) {
                     if (offset >= cycleLength) {
                        int copyLength = index - previousIndex.intValue();
                        if (repeatCount < 10) {
                           // For A,B,A,B,A,B,C the first A,B is copied one element at a time. Each
                           // later A,B matches with cycleLength 2 and is copied while repeatCount
                           // is below 10, so at most ten copies of a run survive.
                           System.arraycopy(stackTraceElements, index, trimmed, trimmedLength, copyLength);
                           trimmedLength += copyLength;
                           ++repeatCount;
                        }

                        copyLength--;
                        // nextIndex lands on the cycle's last element, so the loop's +1 continues
                        // right after the cycle whether or not it was copied.
                        nextIndex = copyLength + index;
                        break matched;
                     }

                     if (!stackTraceElements[previous + offset].equals(stackTraceElements[index + offset])) {
                        break;
                     }

                     ++offset;
                  }
               }
            }

            trimmed[trimmedLength] = stackTraceElements[index];
            ++trimmedLength;
            nextIndex = index;
            repeatCount = 1;
         }

         lastIndexByElement.put(element, index);
      }

      StackTraceElement[] result = new StackTraceElement[trimmedLength];
      System.arraycopy(trimmed, 0, result, 0, trimmedLength);
      // When nothing was dropped, including for an empty trace, the input array itself is
      // returned.
      if (trimmedLength < stackTraceElements.length) {
         return result;
      }

      return stackTraceElements;
   }

   @Override
   public Object create(androidx.camera.core.impl.e container) {
      SdkContext sdkContext = (SdkContext)container.get(SdkContext.class);
      synchronized(k_2.class) {
         // Bits 1 and 2 are both set, giving 3, so the missing-properties check passes and k_2.b
         // runs while the k_2 class lock is held.
         byte setFlags = (byte)((byte)1 | 2);
         if (setFlags != 3) {
            StringBuilder builder = new StringBuilder();
            if ((setFlags & 1) == 0) {
               builder.append(" enableFirelog");
            }
            if ((setFlags & 2) == 0) {
               builder.append(" firelogEventType");
            }
            String message = "Missing required properties:".concat(builder.toString());
            throw new IllegalStateException(message);
         }
         k_2.b(new com.google.android.gms.internal.mlkit_common.f_2());
      }
      return new ComponentEntry(0);
   }

   @Override
   public AppSettings parseSettings(JsonSource jsonSource, JSONObject jsonObject) throws JSONException {
      jsonObject.optInt("settings_version", 0);
      // Defaults apply for absent keys: 3600 seconds of cache, 10.0 uploads per minute, a backoff
      // base of 1.2 and a 60 second backoff step.
      int cacheDurationSecs = jsonObject.optInt("cache_duration", 3600);
      double onDemandUploadRatePerMinute = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
      double onDemandBackoffBase = jsonObject.optDouble("on_demand_backoff_base", 1.2);
      int onDemandBackoffStepDurationSecs = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
      ParserState sessionSettings;
      if (jsonObject.has("session")) {
         JSONObject sessionJson = jsonObject.getJSONObject("session");
         int maxCustomEvents = sessionJson.optInt("max_custom_exception_events", 8);
         sessionSettings = new ParserState(maxCustomEvents);
      } else {
         // Without a session block, the empty object gives the default of 8 custom exception
         // events.
         int maxCustomEvents = new JSONObject().optInt("max_custom_exception_events", 8);
         sessionSettings = new ParserState(maxCustomEvents);
      }
      // features is required, because getJSONObject throws JSONException when it is absent or not
      // an object; each flag inside it has a default.
      JSONObject featuresJson = jsonObject.getJSONObject("features");
      boolean collectReports = featuresJson.optBoolean("collect_reports", true);
      boolean collectAnrs = featuresJson.optBoolean("collect_anrs", false);
      boolean collectBuildIds = featuresJson.optBoolean("collect_build_ids", false);
      // The flags go into the preview, capture and shared fields in that order, so needsForceClose
      // would need collect_reports plus one other flag.
      DeferrableSurfaceCloser featureFlags = new DeferrableSurfaceCloser(collectReports, collectAnrs, collectBuildIds);
      // Without expires_at, expiry is now plus the cache duration in milliseconds; for example,
      // 3600 becomes 3,600,000 ms ahead. The long cast keeps the multiplication from overflowing
      // int.
      long expiresAtMillis = jsonObject.has("expires_at") ? jsonObject.optLong("expires_at") : (long)cacheDurationSecs * 1000L + System.currentTimeMillis();

      return new AppSettings(
              expiresAtMillis,
              sessionSettings,
              featureFlags,
              onDemandUploadRatePerMinute,
              onDemandBackoffBase,
              onDemandBackoffStepDurationSecs
      );
   }
}
