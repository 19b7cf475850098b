/*
 * Reacts to a picker choice on the add-vehicle screen by reading the chosen index from the JSON
 * array it was built with. The kind fixed at construction picks one of two behaviours. Kind 0
 * updates the plate prefix label, the plate field and the activity's vehicleType. Every other kind
 * resets the year label, stores vehicleYearId on the activity and opens a second picker over the
 * chosen entry's nested array. Both paths write their results straight into fields of the shared
 * activity instance.
 */
package app.click;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppConstants;
import app.callback.ItemSelectedCallback;

/**
 * The array must be the one the picker showed, because the selected position is used directly as
 * an index into it.
 */
public final class AddVehicleCallback implements ItemSelectedCallback {
    public final int kind;
    public AddVehicleCallback(ActivityAddVehicle activity, JSONArray data, int t) {
        this.kind = t;
        this.activity = activity;
        this.data = data;
    }
    public final JSONArray data;
    public final ActivityAddVehicle activity;

    @Override
    public final void onItemSelected(int t) {
        switch (this.kind) {
            case 0: {
                ActivityAddVehicle activity = this.activity;
                JSONArray data = this.data;
                final int n = ActivityAddVehicle.DEFAULT_INDEX;
                try {
                    final TextView textView = (TextView)activity.findViewById(R.id.tvSetPrefix);
                    final TextView textView2 = (EditText)activity.findViewById(R.id.edtPlate);
                    final JSONObject jsonObject = data.getJSONObject(t);
                    // Index 0 means no prefix: the label is hidden and the plate field is cleared
                    // so its hint shows. Any other index shows that entry's prefix and presets the
                    // plate field to a fixed text.
                    if (t != 0) {
                        textView2.setText((CharSequence)"2");
                        textView.setVisibility(View.VISIBLE);
                        textView.setText((CharSequence)("" + jsonObject.getString(AppConstants.strings[94])));
                        activity.vehicleType = jsonObject.getString(AppConstants.strings[141]);
                    }
                    else {
                        // vehicleType is read from the same key in both branches, so it follows
                        // every pick, including index 0.
                        activity.vehicleType = jsonObject.getString(AppConstants.strings[141]);
                        textView.setText((CharSequence)"");
                        textView.setVisibility(View.GONE);
                        textView2.setText((CharSequence)"");
                        textView2.setHint((CharSequence)activity.getString(R.string.plate));
                    }
                }
                catch (Exception ex) {
                    // A missing view, an index out of range or an absent key ends here. Any
                    // changes made before the failing step stay on screen.
                    ex.getMessage();
                }
                break;
            }
            default: {
                ActivityAddVehicle activityAddVehicle = this.activity;
                JSONArray array = this.data;
                final int n2 = ActivityAddVehicle.DEFAULT_INDEX;
                try {
                    ((TextView)activityAddVehicle.findViewById(R.id.tvYear)).setText((CharSequence)activityAddVehicle.getString(R.string.all_year));
                    // The year label is reset before the lookup, so it shows the all-years text
                    // even when reading the entry fails.
                    final JSONObject jsonObject2 = array.getJSONObject(t);
                    activityAddVehicle.vehicleYearId = jsonObject2.getString(AppConstants.strings[46]);
                    final JSONArray jsonArray = jsonObject2.getJSONArray(AppConstants.strings[41]);
                    // This is the same value just stored in vehicleYearId; it is handed to the
                    // follow-up callback together with the nested array.
                    final String string = jsonObject2.getString(AppConstants.strings[46]);
                    try {
                        // The nested array fills a second picker anchored on the year row. Its
                        // callback is built over that same array, so a choice there indexes the
                        // nested list. A failure here is caught on its own and keeps vehicleYearId
                        // already set.
                        activityAddVehicle.showPicker(jsonArray, AppConstants.strings[42], (RelativeLayout)activityAddVehicle.findViewById(R.id.relativeYear), (TextView)activityAddVehicle.findViewById(R.id.tvYear), new app.callback.VehicleDataCallback(activityAddVehicle, jsonArray, string, 13));
                    }
                    catch (Exception ex2) {
                        ex2.getMessage();
                    }
                }
                catch (Exception ex3) {
                    ex3.getMessage();
                }
                break;
            }
        }
    }
}
