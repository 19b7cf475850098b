/*
 * Serves many home-screen controls from one listener class, with the action given at construction
 * choosing what onClick does. Most actions start an activity with a fade transition and ignore
 * launch failures. Actions 2, 5 and 9 go through ActivityLogin with request code 302 and a "map"
 * extra holding a different code under AppConstants.strings[12]. Action 6 opens an app deep link
 * with a store-page fallback. Action 7 asks the activity's appUpdateManager to finish an update
 * through its service connector.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.play.core.install.InstallException;
import com.braretix.fordcambodia.android.activity.ActivityAssistant;
import com.braretix.fordcambodia.android.activity.ActivityConnectCar;
import com.braretix.fordcambodia.android.activity.ActivityEntertainment;
import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.braretix.fordcambodia.android.activity.ActivityLogin;
import com.braretix.fordcambodia.android.activity.ActivityNotification;
import com.braretix.fordcambodia.android.activity.ActivityProduct;
import com.braretix.fordcambodia.android.activity.ActivityPromotion;
import com.braretix.fordcambodia.android.activity.ActivityService;

import app.service.ServiceConnector;
import tasks.TaskSource;
import app.util2.AppConstants;

import java.util.HashMap;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Host activity; it starts every launch, and action 6 and action 7 also read its methods and
     * fields.
     */
    public final ActivityHome activity;
    /**
     * Values 0 to 12 each have their own case; any other value, including a negative one, opens
     * ActivityPromotion.
     */
    public final int action;

    public HomeClickListener(ActivityHome activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityHome activity = this.activity;
        switch (action) {
            case 0:
                try {
                    activity.startActivity(new Intent(activity, ActivityConnectCar.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 1:
                try {
                    activity.startActivity(new Intent(activity, ActivityEntertainment.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 2:
                HashMap<String, String> obj2 = new HashMap<>();
                // The map goes in as a Serializable extra under "map"; "306" is what sets this
                // login launch apart from actions 5 ("307") and 9 ("304").
                obj2.put(AppConstants.strings[12], "306");
                try {
                    Intent intent = new Intent(activity, ActivityLogin.class);
                    intent.putExtra("map", obj2);
                    // All three login actions share request code 302, so only the map's code tells
                    // their results apart.
                    activity.startActivityForResult(
                            intent, 302
                    );
                    // The transition is set right after starting, so the fade applies to this
                    // launch.
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 3:
                try {
                    activity.startActivity(new Intent(activity, ActivityService.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 4:
                HashMap<String, String> map = new HashMap<String, String>();
                // The calculator receives "0" under AppConstants.strings[32], passed through the
                // same "map" extra key.
                map.put(AppConstants.strings[32], "0");
                try {
                    Intent intent1 = new Intent(activity, ActivityFinancingCalculator.class);
                    intent1.putExtra("map", map);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 5:
                HashMap<String, String> obj = new HashMap<String, String>();

                obj.put(AppConstants.strings[12], "307");
                try {
                    Intent intent = new Intent(activity, ActivityLogin.class);
                    intent.putExtra("map", obj);
                    activity.startActivityForResult(
                            intent, 302
                    );
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 6:
                try {
                    // Messenger page ID
                    String username = "100000000000000";

                    // Messenger deep link
                    Uri messengerUri = Uri.parse("fb-messenger://user-thread/" + username);

                    // If no app handles this scheme, startActivity throws and the catch opens the
                    // store page instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, messengerUri);
                    activity.startActivity(intent);
                    // fetchData runs only after the deep link started without throwing.
                    activity.fetchData();

                } catch (Exception e) {
                    String error = e.getMessage();
                    // Messenger not available → open its Play Store page
                    Intent fallback = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"));
                    activity.startActivity(fallback);
                }
                break;
            case 7:
                // Completes a downloaded update through the update service
                com.google.android.play.core.appupdate.AppUpdateManager updateManager = activity.appUpdateManager;
                // The package name is read once and passed into the completion task and the log
                // line.
                String packageName = updateManager.c.getPackageName();
                com.google.android.play.core.appupdate.AppUpdateService updateService = updateManager.a;
                ServiceConnector connector = updateService.a;
                // With no connector, nothing is posted: the error is logged, and an
                // InstallException(-9) is handed to h0_2.d.
                if (connector == null) {
                    Object[] args = {-9};
                    kotlinx.coroutines.internal.t_2 logger = com.google.android.play.core.appupdate.AppUpdateService.logger;
                    // The log call is made only when the "PlayCore" tag is loggable at ERROR.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        kotlinx.coroutines.internal.t_2.d(logger.b, "onError(%d)", args);
                    }
                    com.google.android.gms.internal.mlkit_vision_document_scanner.h0_2.d(new InstallException(-9));
                } else {
                    Object[] args = {packageName};
                    com.google.android.play.core.appupdate.AppUpdateService.logger.c("completeUpdate(%s)", args);
                    // One TaskSource is passed to both tasks. The mode 1 task wraps the service
                    // and package name, and the mode 2 task wraps the connector and the first
                    // task.
                    TaskSource taskSource = new TaskSource();
                    com.google.android.play.core.appupdate.f_2 completeTask = new com.google.android.play.core.appupdate.f_2(
                            updateService, taskSource, taskSource, packageName, 1);
                    com.google.android.play.core.appupdate.f_2 postedTask = new com.google.android.play.core.appupdate.f_2(
                            connector, taskSource, taskSource, completeTask, 2);
                    // Posting to the connector's handler runs the wrapped task on that handler's
                    // thread, not on the click's call stack.
                    connector.getHandler().post(postedTask);
                }
                break;
            case 8:
                try {
                    activity.startActivity(new Intent(activity, ActivityNotification.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 9:
                HashMap<String, String> obj_SCANNER = new HashMap<String, String>();
                // Same login route as actions 2 and 5, told apart by the code "304".
                obj_SCANNER.put(AppConstants.strings[12], "304");
                try {
                    Intent intent = new Intent(activity, ActivityLogin.class);
                    intent.putExtra("map", obj_SCANNER);
                    activity.startActivityForResult(
                            intent, 302
                    );
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 10:
                try {
                    activity.startActivity(new Intent(activity, ActivityLocation.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 11:
                try {
                    activity.startActivity(new Intent(activity, ActivityAssistant.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            case 12:
                try {
                    activity.startActivity(new Intent(activity, ActivityProduct.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
            // Reached for any action not matched above, for example 13 or -1.
            default:
                try {
                    activity.startActivity(new Intent(activity, ActivityPromotion.class));
                    activity.overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
                } catch (Exception e) {
                    // Launch failed → ignore
                }
                break;
        }
    }


}
