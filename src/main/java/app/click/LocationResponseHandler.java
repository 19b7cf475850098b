/*
 * Turns a server list of locations into the shape the map screen uses, then hands the same array
 * to both the markers and the collapsed list. An entry is kept only when the values under
 * strings[124] and strings[125] are both present and non-null. Those two values go into a nested
 * object under strings[122], and four more fields are copied across, two of them under new keys.
 * The mode, zoom and sort order given at construction are passed through unchanged.
 */
package app.click;

import com.braretix.fordcambodia.android.activity.ActivityLocation;

import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationResponseHandler implements ResponseCallback {
    private final ActivityLocation activity;
    private final float zoom;
    private final int mode;
    /**
     * Passed to setupCollapsedList as its view mode.
     */
    private final int sortOrder;

    public LocationResponseHandler(ActivityLocation activity, int mode, float zoom, int sortOrder) {
        this.activity = activity;
        this.mode = mode;
        this.zoom = zoom;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onResponse(String response) {
        final int responseMode = this.mode;

        final float zoomSize = this.zoom;

        final int viewMode = this.sortOrder;

        try {

            // Init JSON Array
            JSONArray jsonArray = new JSONArray();

            // Validate incoming request
            if (ApiUtils.isValidJson(response)) {

                // Parse response
                JSONArray responseJSONArray = new JSONArray(response);

                // Create a new location object
                for (int x = 0; x < responseJSONArray.length(); x++) {

                    // Parse location response to json object
                    JSONObject locationJSONObject = responseJSONArray.getJSONObject(x);

                    // Skip entries missing either required value
                    if (!locationJSONObject.isNull(AppConstants.strings[124])
                            && !locationJSONObject.isNull(AppConstants.strings[125])) {

                        // Create a new object
                        JSONObject itemJSONObject = new JSONObject();

                        // Create inner object
                        JSONObject innerJSONObject = new JSONObject();

                        // Copy both values into innerJSONObject
                        innerJSONObject.put(AppConstants.strings[124],
                                locationJSONObject.getString(AppConstants.strings[124]));
                        innerJSONObject.put(AppConstants.strings[125],
                                locationJSONObject.getString(AppConstants.strings[125]));

                        // Bind inner object to itemJSONObject
                        itemJSONObject.put(AppConstants.strings[122], innerJSONObject);

                        // Copy remaining values
                        itemJSONObject.put(AppConstants.strings[35],
                                locationJSONObject.getString(AppConstants.strings[18]));

                        // This is a key rename, like the strings[18] to strings[35] copy above,
                        // while the next two copies keep their keys.
                        itemJSONObject.put(AppConstants.strings[123],
                                locationJSONObject.getString(AppConstants.strings[129]));

                        itemJSONObject.put(AppConstants.strings[51],
                                locationJSONObject.getString(AppConstants.strings[51]));

                        itemJSONObject.put(AppConstants.strings[166],
                                locationJSONObject.getString(AppConstants.strings[166]));

                        // Bind item object to markers
                        jsonArray.put(itemJSONObject);
                    }
                }

                // Bind response with markers
                this.activity.addMarkers(jsonArray, responseMode, zoomSize);

                // Bind markers with list
                this.activity.setupCollapsedList(jsonArray, false, viewMode);
            }
        } catch (Exception e) {
            // An invalid array, or an entry that passed the null check but lacks a copied field,
            // makes getString or getJSONObject throw. The throw lands here before addMarkers and
            // setupCollapsedList run, so one bad entry leaves both the map and the list untouched.
            e.getMessage();
        }
    }
}
