/*
 * Handles three kinds of server response on the add-vehicle screen, with the kind chosen by the
 * type given at construction. Type 0 reads an array of models and opens the model picker. Type 1
 * needs an object whose strings[72] field is "1", and opens the plate prefix picker with that
 * object's strings[12] array. Any other type reads a vehicle object, stores its name on the
 * activity and loads its image into the car view with Glide. Invalid JSON, or any parse or lookup
 * failure, leaves the screen as it was.
 */
package app.click;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;

import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VehicleResponseHandler implements ResponseCallback {
    private final ActivityAddVehicle vehicle;
    /**
     * 0 is the model list, 1 the plate prefix list, and any other value the vehicle image.
     */
    private final int type;

    public VehicleResponseHandler(ActivityAddVehicle vehicle, int type) {
        this.vehicle = vehicle;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        switch (this.type) {
            case 0: // Vehicle model list

                try {

                    // Validate response
                    if (ApiUtils.isValidJson(response)) {

                        // Parse json array
                        JSONArray modelJsonArray = new JSONArray(response);

                        // The inner try keeps view lookup and picker errors apart from parse
                        // errors, and both end the case without further action.
                        try {

                            // Load picker and its controllers
                            RelativeLayout picker = vehicle.findViewById(R.id.relativeModel);
                            // The picker gets an AddVehicleCallback built from the same array,
                            // with mode 1 for models.
                            TextView selected_item = vehicle.findViewById(R.id.tvModel);

                            // Show picker
                            vehicle.showPicker(modelJsonArray, AppConstants.strings[39], picker,
                                    selected_item, new AddVehicleCallback(vehicle,
                                            modelJsonArray, 1));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;

            case 1: // Vehicle prefix list

                try {

                    // Validate response
                    if (ApiUtils.isValidJson(response)) {

                        // Parse json object
                        JSONObject responseObj = new JSONObject(response);

                        // Any other status value, or a missing status field, which makes getString
                        // throw, opens no picker.
                        if (responseObj.getString(AppConstants.strings[72]).equals("1")) {

                            // Init json array
                            JSONArray plateJSONArray = responseObj.getJSONArray(AppConstants.strings[12]);

                            try {

                                // Load picker and its controllers
                                RelativeLayout picker = vehicle.findViewById(R.id.relativePrefix);
                                // The prefix picker uses strings[94] and callback mode 0, where
                                // the model picker above uses strings[39] and mode 1.
                                TextView selected_item = vehicle.findViewById(R.id.tvPrefix);

                                // Show picker
                                vehicle.showPicker(plateJSONArray, AppConstants.strings[94],
                                        picker, selected_item, new AddVehicleCallback(vehicle, plateJSONArray, 0));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;

            default: // Vehicle image response

                try {

                    // Validate response
                    if (ApiUtils.isValidJson(response)) {

                        // Parse response to json object
                        JSONObject carObj = new JSONObject(response);

                        // Store value on activity
                        this.vehicle.vehicleName = carObj
                                .getString(AppConstants.strings[98]);

                        // Load image view with an image
                        ImageView carImage = this.vehicle.findViewById(R.id.ivCar);

                        // Get image json object
                        JSONObject imageJSONObjectList = carObj
                                .getJSONObject(AppConstants.strings[9]);

                        // Display image using glide lib
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide

                                // Add context
                                .with(this.vehicle)

                                // Add image url
                                .load(imageJSONObjectList
                                        .getString(AppConstants.strings[10]))
                                .centerCrop())
                                .dontAnimate())
                                //Apply
                                .into(carImage);
                    }
                } catch (Exception e) {
                    // vehicleName is assigned before the image lookup. If the image object or URL
                    // is missing, the name stays stored while no image is loaded.
                    e.getMessage();
                }
                break;
        }
    }
}
