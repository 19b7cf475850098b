/*
 * Handles server replies for the vehicle screen, chosen by mode. Mode 0 parses the reply as a JSON
 * array and shows it as a vertical list in the vehicle RecyclerView through JsonItemAdapter mode
 * 15. Mode 1 or any other mode treats the exact reply "1" as success and calls fetchVehicles; any
 * other reply shows a server-error warning.
 */
package app.click;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.DialogClickListener;

import org.json.JSONArray;

public final class VehicleResponseCallback implements ResponseCallback {
    public final int mode;
    public final ActivityVehicle activity;

    public VehicleResponseCallback(ActivityVehicle activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        AppCompatActivity act;

        switch(mode) {
            case 0:
                final int finalI = ActivityVehicle.DEFAULT_CODE;
                act = activity;
                try {
                    // Text that isValidJson rejects leaves the list as it was, with no message. If
                    // it accepts text that is not an array, new JSONArray throws and the catch
                    // also leaves the list unchanged.
                    if (ApiUtils.isValidJson(result)) {
                        var jsonArray = new JSONArray(result);
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in
                        // normal rather than reversed order.
                        var linearLayoutManager = new LinearLayoutManager(act, 1, false);
                        var jsonItemAdapter = new JsonItemAdapter(act, jsonArray, 15);
                        var recyclerView = act.<RecyclerView>findViewById(R.id.recycle_vechicle);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(jsonItemAdapter);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            break;

            case 1:
            default:
                final int finalI2 = ActivityVehicle.DEFAULT_CODE;
                var vehicle = activity;
                try{
                    // Only the exact string "1" counts as success. "1" with spaces or a trailing
                    // newline, or any JSON body, goes to the warning.
                    if (result.equals("1")) {
                        vehicle.fetchVehicles();
                    } else {
                        var title = vehicle.getString(R.string.warning);
                        var btnLeft = vehicle.getString(R.string.ok);
                        var msg = vehicle.getString(R.string.server_error);
                        try {
                            var my_dialog = new MessageDialog(vehicle, title, msg, btnLeft, "",
                                    new DialogClickListener(0), new DialogClickListener(1));
                            my_dialog.showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch(Exception e){
                    // A null result throws on equals and is caught here without any message.
                    e.getMessage();
                }
            break;
        }
    }
}
