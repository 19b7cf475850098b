/*
 * Routes three kinds of asynchronous result back into the home activity: the result of an update
 * flow, an update-info success, and a response body listing items. onSuccess handles action 0 as a
 * first check that may start an update flow. It handles every other action as a check that may
 * restart a flow. Both paths hand the activity's updateLauncher to startUpdateFlowForResult, and
 * that flow's result comes back through onActivityResult. onResponse fills the horizontal social
 * list and then opens the ads screen, unless AppConstants.skipAds is set.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAds;
import com.braretix.fordcambodia.android.activity.ActivityHome;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;
import tasks.SuccessListener;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import org.json.JSONArray;

public final class HomeCallback implements SuccessListener, ResponseCallback, androidx.activity.result.ActivityResultCallback {

    /**
     * Picks the onSuccess branch: 0 for the first check, any other value for the restart check;
     * onActivityResult and onResponse ignore it.
     */
    public final int action;
    public final ActivityHome activity;

    public HomeCallback(ActivityHome activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;

        ActivityHome activity = this.activity;

        // A non-OK code, such as a cancel, runs checkForUpdates again, so the update check
        // repeats; RESULT_OK does nothing here.
        if (result.getResultCode() != Activity.RESULT_OK) {
            activity.checkForUpdates();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ActivityHome activity = this.activity;
        int type = action;

        switch (type) {
            case 0:
                com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                // For action 0, only a value of 2 in field a leads anywhere; any other value ends
                // the call silently.
                if (result.a == 2) {
                    boolean imm = false;
                    boolean flex = false;
                    try {
                        com.google.android.play.core.appupdate.AppUpdateOptions.Builder builder = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(0);
                        // A probe with type 0 options: a non-null return marks that type as
                        // usable. If the probe throws, the method returns without trying type 1.
                        imm = result.a(builder.a()) != null;
                    } catch (Exception e) {
                        String error = e.getMessage();
                        return;
                    }

                    androidx.activity.result.ActivityResultLauncher launcher = activity.updateLauncher;

                    try {
                        if (imm) {
                            com.google.android.play.core.appupdate.AppUpdateOptions.Builder builder2 = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(0);
                            // These two flags are set only on the type 0 launch; the type 1 launch
                            // below uses plain built options.
                            builder2.b = true;
                            builder2.c |= 2;
                            com.google.android.play.core.appupdate.AppUpdateOptions options = builder2.a();

                            com.google.android.play.core.appupdate.AppUpdateManager.startUpdateFlowForResult(result, launcher, options);
                        } else {
                            // Type 1 is probed only when type 0 was not usable; if neither is
                            // usable, no flow starts.
                            flex = result.a(com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1).a()) != null;
                            if (flex) {
                                com.google.android.play.core.appupdate.AppUpdateOptions options2 = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1).a();

                                com.google.android.play.core.appupdate.AppUpdateManager.startUpdateFlowForResult(result, launcher, options2);
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                break;
            default:
                result = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                // Other actions act only when a is 3 and b is 11, relaunching with type 1 options;
                // every other combination falls through with no effect.
                if (result.a == 3) {
                    try {
                        if (result.b == 11) {
                            try {
                                androidx.activity.result.ActivityResultLauncher launcher = activity.updateLauncher;

                                com.google.android.play.core.appupdate.AppUpdateOptions options = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1).a();

                                com.google.android.play.core.appupdate.AppUpdateManager.startUpdateFlowForResult(result, launcher, options);
                                break;

                            } catch (Exception e) {
                                String trace = e.getMessage();
                            }
                        }
                    } catch (Exception e) {
                        String trace2 = e.getMessage();
                    }
                }
        }
    }

    @Override
    public void onResponse(String body) {
        ActivityHome activity = this.activity;
        JSONArray array;
        try {
            // Invalid JSON returns at once, so the ads screen is also skipped, not just the list.
            if (!ApiUtils.isValidJson(body)) {
                return;
            } else {
                array = new JSONArray(body);
                // Errors while building the list, such as a missing view, are caught here so that
                // the ads step below still runs.
                try {
                    RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycleSocial);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    JsonItemAdapter adapter = new JsonItemAdapter(
                            activity,
                            array,
                            14
                    );

                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    String error = e.getMessage();
                }
            }
            // With skipAds true, nothing follows the list setup.
            if (AppConstants.skipAds) {

            } else {
                try {
                    activity.startActivity(new Intent(activity, ActivityAds.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }

            }

        } catch (Exception e) {

            // A JSONArray parse failure lands here and skips both the list and the ads screen.
            String trace = e.getMessage();
            return;
        }
    }
}
