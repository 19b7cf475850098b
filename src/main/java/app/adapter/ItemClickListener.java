/*
 * Single click handler shared by several adapters; the action code picks both the adapter type
 * that owner is cast to and what the tap does. Action 0 passes an item's coordinates to the
 * location screen, 1 loads a product color image and records the selection, and 2 opens a web
 * detail screen or a category screen. Any other code, which the RecordAdapter constructor sets to
 * 3, opens the mileage or issue picker and writes the choice into AppState.current. Each branch
 * catches its own failures and returns, so a bad item ends the tap quietly.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.braretix.fordcambodia.android.activity.ActivityAccessory;
import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.braretix.fordcambodia.android.activity.ActivityMaintenanceTip;
import com.braretix.fordcambodia.android.activity.ActivitySelectIssue;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivitySelectService;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;

import app.util2.AppConstants;
import app.state.AppState;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. It must match the adapter type in owner, because that branch
     * casts owner and a wrong type throws ClassCastException.
     */
    public final int action;
    /**
     * Adapter position captured when the row was bound; it is not read again at click time.
     */
    public final int index;
    public final JSONObject json;
    public final androidx.recyclerview.widget.RecyclerView.Adapter<?> owner;

    /**
     * ColorAdapter passes action 1 and LocationAdapter passes action 0; case 2 expects a
     * JsonItemAdapter owner.
     */
    public ItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter<?> owner, JSONObject item, int position, int action) {
        this.action = action;
        this.owner = owner;
        json = item;
        index = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int idx = index;
                LocationAdapter adapter1 = (LocationAdapter) owner;
                try {
                    // The nested object holds latitude and longitude as strings, so both go
                    // through Double.parseDouble. A missing key or non-numeric text lands in the
                    // catch, and no marker is selected.
                    JSONObject obj6 = json.getJSONObject(AppConstants.strings[122]);
                    double latitude6 = Double.parseDouble(obj6.getString(AppConstants.strings[124]));
                    double longitude6 = Double.parseDouble(obj6.getString(AppConstants.strings[125]));
                    adapter1.activity.selectMarker(new LatLng(latitude6, longitude6), idx, 12.0f);
                    return;
                } catch (Exception exception1) {
                    exception1.getMessage();
                    return;
                }
            case 1:
                int idx2 = index;
                ColorAdapter adapter2 = (ColorAdapter) owner;
                try {
                    // The image is requested before selectedPosition changes, so a failed lookup
                    // leaves the previous selection index in place.
                    adapter2.activity.loadColorizerImage(json.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]));
                    adapter2.selectedPosition = idx2;
                    return;
                } catch (Exception exception2) {
                    exception2.getMessage();
                    return;
                }
            case 2:
                int idx3 = index;
                JsonItemAdapter adapter3 = (JsonItemAdapter) owner;
                boolean parseBoolean = false;
                try {
                    // Only the exact string "1" selects the web-detail path; any other value,
                    // including "true", goes to the code switch below.
                    if (json.getString(AppConstants.strings[26]).equals("1")) {
                        parseBoolean = true;
                    }
                    // Each path casts this context to Activity for the fade transition. If it is
                    // not an Activity, the screen has already started and the ClassCastException
                    // is swallowed.
                    Context context = adapter3.context;
                    if (parseBoolean) {
                        // The web-detail screen receives the item's two fields plus the tapped
                        // position as a decimal string (position 4 is stored as "4"). The HashMap
                        // travels through putExtra as a Serializable under the key "map".
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(AppConstants.strings[18], json.getString(AppConstants.strings[18]));
                        hashMap.put(AppConstants.strings[7], json.getString(AppConstants.strings[7]));
                        hashMap.put(AppConstants.strings[79], idx3 + "");
                        try {
                            Intent intent3 = new Intent(context, ActivityWebviewDetail.class);
                            intent3.putExtra("map", hashMap);
                            context.startActivity(intent3);
                            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            return;
                        } catch (Exception exception5) {
                            return;
                        }
                    } else {
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put(AppConstants.strings[18], json.getString(AppConstants.strings[18]));
                        String type = json.getString(AppConstants.strings[7]);
                        // Codes "134" and "139" open dedicated screens; any other code opens the location list
                        int target = -1;
                        // String switch written out by hash: 48722 and 48727 are the
                        // String.hashCode values of "134" and "139", and the equals checks reject
                        // other strings that share those hashes.
                        switch (type.hashCode()) {
                            case 48722:
                                if (type.equals("134")) {
                                    target = 0;
                                    break;
                                }
                                break;
                            case 48727:
                                if (type.equals("139")) {
                                    target = 1;
                                    break;
                                }
                                break;
                        }
                        switch (target) {
                            case 0:
                                try {
                                    Intent intent4 = new Intent(context, ActivityMaintenanceTip.class);
                                    intent4.putExtra("map", hashMap2);
                                    context.startActivity(intent4);
                                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    return;
                                } catch (Exception exception3) {
                                    return;
                                }
                            case 1:
                                try {
                                    Intent intent5 = new Intent(context, ActivityAccessory.class);
                                    intent5.putExtra("map", hashMap2);
                                    context.startActivity(intent5);
                                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    return;
                                } catch (Exception exception2) {
                                    return;
                                }
                            default:
                                try {
                                    Intent intent2 = new Intent(context, ActivityLocation.class);
                                    intent2.putExtra("map", hashMap2);
                                    context.startActivity(intent2);
                                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    return;
                                } catch (Exception exception) {
                                    return;
                                }
                        }
                    }
                } catch (JSONException exception4) {
                    // Reached when any getString above finds no key. All of those reads run before
                    // a screen starts, so this failure opens nothing.
                    exception4.getMessage();
                    return;
                }
            default:
                // This cast runs outside the try. An owner that is not a RecordAdapter, or whose
                // activity is not an ActivitySelectService, throws ClassCastException out of
                // onClick.
                ActivitySelectService serviceActivity = (ActivitySelectService) ((RecordAdapter) owner).activity;
                int idx4 = index;
                try {
                    // Position 0 opens the mileage picker and clears selectedItems; every other
                    // position opens the issue picker and also clears issueName. startActivity
                    // only queues the new screen, so these resets are done before that screen is
                    // created.
                    if (idx4 == 0) {
                        try {
                            serviceActivity.startActivity(new Intent(serviceActivity, ActivitySelectMileage.class));
                            serviceActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception ignored) {
                        }
                        AppState.current.selectedItems = new ArrayList<>();
                    } else if (idx4 == 1) {
                        try {
                            serviceActivity.startActivity(new Intent(serviceActivity, ActivitySelectIssue.class));
                            serviceActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception ignored) {
                        }
                        AppState.current.issueName = "";
                        AppState.current.selectedItems = new ArrayList<>();
                    } else {
                        try {
                            serviceActivity.startActivity(new Intent(serviceActivity, ActivitySelectIssue.class));
                            serviceActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception ignored) {
                        }
                        AppState.current.issueName = "";
                        AppState.current.selectedItems = new ArrayList<>();
                    }
                    // The category is stored after the picker launches. If the key is missing, the
                    // picker still opens but AppState.current.category keeps its previous value.
                    AppState.current.category = json.getString(AppConstants.strings[7]);
                    return;
                } catch (Exception exception6) {
                    exception6.getMessage();
                    return;
                }
        }
    }

    /**
     * Constructor used by RecordAdapter. It fixes action to 3, which onClick handles in its
     * default branch, and takes position before the JSON item, unlike the other constructor.
     */
    public ItemClickListener(RecordAdapter adapter, int position, JSONObject replyJsonObject) {
        this.action = 3;
        this.owner = adapter;
        this.index = position;
        this.json = replyJsonObject;
    }
}
