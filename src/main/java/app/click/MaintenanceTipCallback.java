/*
 * Handles server replies for the maintenance-tip screen. Kind 0 parses the reply as a JSON array
 * and passes it to the activity's type dialog, doing nothing if parsing fails. Any other kind
 * hides the loading indicator and shows the array in a list through JsonItemAdapter.
 */
package app.click;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityMaintenanceTip;

import org.json.JSONArray;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;

public final class MaintenanceTipCallback implements ResponseCallback {
    public final int kind;
    public MaintenanceTipCallback(ActivityMaintenanceTip tip, int t) {
        this.kind = t;
        this.activity = tip;
    }
    public final ActivityMaintenanceTip activity;

    @Override
    public final void onResponse(final String s) {
        switch (this.kind) {
            case 0: {
                final ActivityMaintenanceTip tip = this.activity;
                final int n = ActivityMaintenanceTip.DEFAULT_CODE;
                try {
                    // A parse failure is caught without any message, so the type dialog simply
                    // does not appear.
                    tip.showTypeDialog(new JSONArray(s));
                }
                catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            }
            default: {
                final ActivityMaintenanceTip tip2 = this.activity;
                final int n2 = ActivityMaintenanceTip.DEFAULT_CODE;
                try {
                    // Parsing comes first; on a bad body the catch hides the loading indicator.
                    final JSONArray jsonArray = new JSONArray(s);
                    tip2.hideLoading();
                    final RecyclerView recyclerView = (RecyclerView)tip2.findViewById(R.id.recycleMaintenance);
                    // Orientation 1 is vertical and the layout is not reversed. Each reply sets a
                    // new manager and adapter, replacing earlier content.
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(tip2, 1, false));
                    recyclerView.setAdapter(new JsonItemAdapter(jsonArray, tip2, 7));
                }
                catch (Exception ex2) {
                    ex2.getMessage();
                    tip2.hideLoading();
                }
                break;
            }
        }
    }
}
