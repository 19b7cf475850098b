package app.callback;

import android.content.Intent;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAccessory;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Picker and reply callbacks chosen by kind: 11 and 12 are ActivityAccessory's model and year
 * filters, 13 is ActivityAddVehicle's year picker, 14 is ActivityVehicle's service-history reply.
 */
public final class VehicleDataCallback implements ItemSelectedCallback, ResponseCallback {
    /**
     * first and second depend on kind: for 11, the models array; for 12, the model id and the
     * years array; for 13, the years array; for 14, the vehicle code and its record.
     */
    public final Object activity;
    public final Object first;
    public final Object second;
    public final int kind;

    public VehicleDataCallback(Object activity, Object first, Object second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(int index) {
        switch (this.kind) {
            case 11: {
                // Index 0 is "all models"; row i of the model list sits at index i + 1.
                ActivityAccessory accessory = (ActivityAccessory) this.activity;
                JSONArray models = (JSONArray) this.first;
                // A new model resets the year label to all years, because the old year may not
                // belong to that model.
                try {
                    ((TextView) accessory.findViewById(R.id.tvYear)).setText(accessory.getString(R.string.all_year));
                    if (index == 0) {
                        // All models: the year picker gets an empty list and the filter suffix is
                        // empty.
                        accessory.showYearPicker("", new JSONArray());
                        accessory.loadModels("");
                    } else {
                        // Example: index 3 picks model row 2.
                        JSONObject model = models.getJSONObject(index - 1);
                        String modelId = model.getString(AppConstants.strings[46]);
                        accessory.showYearPicker(modelId, model.getJSONArray(AppConstants.strings[41]));
                        // The filter suffix follows the maintenance tips: "_" and the id.
                        accessory.loadModels("_" + modelId);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            case 12: {
                // Index 0 is "all years" of the chosen model.
                ActivityAccessory accessory = (ActivityAccessory) this.activity;
                String modelId = (String) this.first;
                JSONArray years = (JSONArray) this.second;
                try {
                    // Example: model id 7 and year id 9 give the suffix "_7_9".
                    if (index == 0) {
                        accessory.loadModels("_" + modelId);
                    } else {
                        accessory.loadModels("_" + modelId + "_" + years.getJSONObject(index - 1).getString(AppConstants.strings[47]));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            case 13: {
                // No "all" slot here: index i is year row i. The year id is what the save sends,
                // and the car of that model year is looked up for its name and picture.
                ActivityAddVehicle addVehicle = (ActivityAddVehicle) this.activity;
                JSONArray years = (JSONArray) this.first;
                try {
                    addVehicle.vehicleModelId = years.getJSONObject(index).getString(AppConstants.strings[47]);
                    addVehicle.loadPrefix(addVehicle.vehicleModelId);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            default:
                // Other kinds ignore picks.
                break;
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (this.kind) {
            case 14: {
                // The reply holds the service history of every vehicle of the user; the screen
                // shows the records of the chosen vehicle, matched by its code.
                ActivityVehicle vehicle = (ActivityVehicle) this.activity;
                String code = (String) this.first;
                JSONObject record = (JSONObject) this.second;
                // Loading is hidden before parsing, so it clears on every path, including the
                // error dialog.
                vehicle.hideLoading();
                try {
                    if (ApiUtils.isValidJson(response)) {
                        // A missing array throws and is caught, so nothing opens and no dialog is
                        // shown.
                        JSONArray all = new JSONObject(response).getJSONArray(AppConstants.strings[115]);
                        JSONArray mine = new JSONArray();
                        for (int i = 0; i < all.length(); i++) {
                            // Records without the code field read as "", so they match only an
                            // empty code.
                            if (code.equals(all.getJSONObject(i).optString(AppConstants.strings[116]))) {
                                mine.put(all.getJSONObject(i));
                            }
                        }
                        JSONObject history = new JSONObject();
                        // The filtered list goes back under the reply's own key, so it has the
                        // same shape as the full reply.
                        history.put(AppConstants.strings[115], mine);
                        HashMap<String, String> map = new HashMap<>();
                        // Both values travel as JSON text in a string map.
                        map.put(AppConstants.strings[70], record.toString());
                        map.put(AppConstants.strings[12], history.toString());
                        Intent intent = new Intent(vehicle, ActivityVehicleHistory.class);
                        intent.putExtra("map", map);
                        // Request code 12 makes ActivityVehicle reload its list on return.
                        vehicle.startActivityForResult(intent, 12);
                        vehicle.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        ApiUtils.showConfirmDialog(vehicle, vehicle.getString(R.string.warning), vehicle.getString(R.string.ok), vehicle.getString(R.string.server_error));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            default:
                // Other kinds ignore replies.
                break;
        }
    }
}
