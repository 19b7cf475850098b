/*
 * Serves the station-selection screen twice over. onResponse fills its list from the server reply,
 * and each MultiTypeAdapter built there gets a new instance of this class. selectStation records
 * the picked value on the activity and branches on the mode string in the screen's intent map.
 * Mode "0" saves the branch id and station name to AppState and opens date selection. Mode "1"
 * shows a confirm dialog built from two other map values, and any other mode opens invoice
 * scanning for a result.
 */
package app.click;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;
import com.braretix.fordcambodia.android.activity.ActivitySelectDate;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;

import java.util.HashMap;

import org.json.JSONArray;

import app.adapter.MultiTypeAdapter;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.dialog.ConfirmDialog;
import app.callback.ResponseCallback;
import app.state.AppState;

public final class StationResultCallback implements ResponseCallback {
    public final ActivitySelectStation station;

    public StationResultCallback(ActivitySelectStation station) {
        this.station = station;
    }

    public void selectStation(final String pendingValue, final String s) {
        final ActivitySelectStation station = this.station;
        final int n = ActivitySelectStation.DEFAULT_CODE;
        try {
            // pendingValue is set before branching, so every mode leaves it holding the picked
            // value.
            station.pendingValue = pendingValue;
            // IssueClickListener sends mode "0" under this key when it opens station selection.
            if (((String)station.getIntentMap().get(AppConstants.strings[245])).equals("0")) {
                AppState.current.branchId = pendingValue;
                AppState.current.stationName = s;
                try {
                    station.startActivity(new Intent(station, ActivitySelectDate.class));
                    station.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                catch (Exception ex) {}
            }
            else if (((String)station.getIntentMap().get(AppConstants.strings[245])).equals("1")) {
                // Two further map entries go to the dialog together with a new instance of this
                // class. The dismiss listener is attached before show.
                final ConfirmDialog confirmDialog = new ConfirmDialog(station, (String)station.getIntentMap().get(AppConstants.strings[35]), (String)station.getIntentMap().get(AppConstants.strings[208]), new StationResultCallback(station));
                confirmDialog.setOnDismissListener(new DialogDismissListener());
                confirmDialog.show();
            }
            else {
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(AppConstants.strings[244], pendingValue);
                try {
                    final Intent intent = new Intent(station, ActivityScanInvoice.class);
                    intent.putExtra("map", hashMap);
                    // Request code 15 marks this launch when the scan screen returns its result to
                    // the station activity.
                    station.startActivityForResult(intent, 15);
                    station.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                catch (Exception ex2) {
                    ex2.getMessage();
                }
            }
        }
        catch (Exception ex3) {
            ex3.getMessage();
        }
    }

    @Override
    public void onResponse(final String s) {
        final ActivitySelectStation station = this.station;
        final int n = ActivitySelectStation.DEFAULT_CODE;
        try {
            // Invalid JSON leaves the list untouched and shows no message.
            if (ApiUtils.isValidJson(s)) {
                final JSONArray array = new JSONArray(s);
                final RecyclerView recyclerView = (RecyclerView)station.findViewById(R.id.recycle);
                recyclerView.setLayoutManager(new LinearLayoutManager(station, 1, false));
                // The adapter gets its own StationResultCallback bound to this same activity, so
                // selectStation works on this screen.
                recyclerView.setAdapter(new MultiTypeAdapter(station, array, new StationResultCallback(station), 5));
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }
    }
}
