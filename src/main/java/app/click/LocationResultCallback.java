/*
 * Handles server replies for the location screen; the kind fixed at construction picks the parser.
 * Kind 0 turns a result list into marker entries with a distance from the user, pins them and
 * fills the collapsed list. Kind 1 stores the reply as filterData and opens the filter dialog from
 * its second element. Any other kind stores the reply as categories and loads nearby stations.
 * Kind 0 shows a server-error dialog on invalid JSON or any failure, the default kind only on a
 * thrown failure, and kind 1 shows nothing.
 */
package app.click;

import android.location.Location;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityLocation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.callback.ResponseCallback;

public final class LocationResultCallback implements ResponseCallback {
    public final int kind;
    public LocationResultCallback(ActivityLocation activity, int t) {
        this.kind = t;
        this.activity = activity;
    }
    public final ActivityLocation activity;

    @Override
    public void onResponse(final String s) {
        switch (this.kind) {
            case 0: {
                ActivityLocation location = this.activity;
                final int n = ActivityLocation.DEFAULT_INDEX;
                try {
                    // Each entry is put at the index it came from, so markers keeps the reply's
                    // order.
                    final JSONArray markers = new JSONArray();
                    if (ApiUtils.isValidJson(s)) {
                        final JSONObject obj = new JSONObject(s);
                        // An empty result array yields an empty markers array, which is still
                        // passed to both calls after the loop.
                        for (int i = 0; i < obj.getJSONArray(AppConstants.strings[120]).length(); ++i) {
                            final JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = obj.getJSONArray(AppConstants.strings[120]).getJSONObject(i);
                            // Three fields are copied per entry, one of them from a nested object one
                            // level down; Places gives no distance, so it is measured from the user's
                            // position in the km form the branch lists have.
                            jsonObject.put(AppConstants.strings[122], jsonObject2.getJSONObject(AppConstants.strings[121]).getJSONObject(AppConstants.strings[122]));
                            jsonObject.put(AppConstants.strings[35], jsonObject2.getString(AppConstants.strings[35]));
                            jsonObject.put(AppConstants.strings[123], jsonObject2.getString(AppConstants.strings[123]));
                            // distanceBetween writes its result in metres into the first slot of
                            // this one-element array.
                            float[] metres = new float[1];
                            // The user's position is taken from the activity's latitude and
                            // longitude fields as they stand when the reply arrives.
                            Location.distanceBetween(location.latitude, location.longitude, jsonObject.getJSONObject(AppConstants.strings[122]).getDouble(AppConstants.strings[124]), jsonObject.getJSONObject(AppConstants.strings[122]).getDouble(AppConstants.strings[125]), metres);
                            // Metres become kilometres with one decimal. Locale.US keeps a dot as
                            // the separator, so 2345 m gives 2.345 and is stored as "2.3".
                            jsonObject.put(AppConstants.strings[166], String.format(Locale.US, "%.1f", metres[0] / 1000));
                            markers.put(i, (Object)jsonObject);
                        }
                        // The same markers array drives both the map pins and the collapsed list
                        // below.
                        location.addMarkers(markers, R.drawable.ic_pin_gas_station, 12.0f);
                        location.setupCollapsedList(markers, true, 2);
                    }
                    else {
                        ApiUtils.showConfirmDialog(location, location.getString(R.string.warning), location.getString(R.string.ok), location.getString(R.string.server_error));
                    }
                }
                catch (Exception ex) {
                    ex.getMessage();
                    ApiUtils.showConfirmDialog(location, location.getString(R.string.warning), location.getString(R.string.ok), location.getString(R.string.server_error));
                }
                break;
            }
            case 1: {
                ActivityLocation location2 = this.activity;
                final int n2 = ActivityLocation.DEFAULT_INDEX;
                try {
                    if (ApiUtils.isValidJson(s)) {
                        // filterData keeps the whole reply. The dialog gets a nested array from
                        // the element at index 1, so a reply with fewer than two elements throws
                        // and no dialog opens.
                        location2.filterData = new JSONArray(s);
                        location2.showFilterDialog(location2.filterData.getJSONObject(1).getJSONArray(AppConstants.strings[138]));
                    }
                }
                catch (Exception ex2) {
                    ex2.getMessage();
                }
                break;
            }
            default: {
                ActivityLocation location3 = this.activity;
                final int n3 = ActivityLocation.DEFAULT_INDEX;
                try {
                    if (ApiUtils.isValidJson(s)) {
                        // categories is stored before the nearby load starts. Invalid JSON skips
                        // both steps without any dialog.
                        location3.categories = new JSONArray(s);
                        location3.loadNearbyStations(3, R.drawable.ic_pin_ford, 12.0f);
                    }
                }
                catch (Exception ex3) {
                    ex3.getMessage();
                    ApiUtils.showConfirmDialog(location3, location3.getString(R.string.warning), location3.getString(R.string.ok), location3.getString(R.string.server_error));
                }
                break;
            }
        }
    }
}
