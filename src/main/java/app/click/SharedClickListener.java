/*
 * One click listener shared by many screens: the kind given at construction picks the action, and
 * target is cast to the type that action expects. Most kinds press back on an activity. The others
 * dismiss a dialog, reset the shared issue lists and close the success screen, open the gallery or
 * language screen, or confirm a station choice. A target that doesn't match its kind throws
 * ClassCastException at click time, not at construction.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityGallery;
import com.braretix.fordcambodia.android.activity.ActivityLanguage;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivitySelectService;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivityService;
import com.braretix.fordcambodia.android.activity.ActivitySetting;
import com.braretix.fordcambodia.android.activity.ActivitySuccess;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;
import com.braretix.fordcambodia.android.activity.ActivityViewGallery;
import com.braretix.fordcambodia.android.activity.ActivityViewHistory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.adapter.MultiTypeAdapter;
import app.adapter.SettingAdapter;
import app.util2.AppConstants;
import notification.ActivityBase;
import app.dialog.ConfirmDialog;
import app.state.AppState;

public final class SharedClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one class can carry any target; each case casts it to its own type.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Kinds 0, 2 to 6 and 8 to 10 only call onBackPressed; they differ only in the cast.
            case 0: {
                final ActivitySelectMileage activitySelectMileage = (ActivitySelectMileage)this.target;
                activitySelectMileage.onBackPressed();
                break;
            }
            case 1: {
                final Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
                break;
            }
            case 2: {
                final ActivitySelectService activitySelectService = (ActivitySelectService)this.target;
                activitySelectService.onBackPressed();
                break;
            }
            case 3: {
                final ActivitySelectStation activitySelectStation = (ActivitySelectStation)this.target;
                activitySelectStation.onBackPressed();
                break;
            }
            case 4: {
                final ActivitySelectTime activitySelectTime = (ActivitySelectTime)this.target;
                activitySelectTime.onBackPressed();
                break;
            }
            case 5: {
                final ActivityService activityService = (ActivityService)this.target;
                activityService.onBackPressed();
                break;
            }
            case 6: {
                final ActivitySetting activitySetting = (ActivitySetting)this.target;
                activitySetting.onBackPressed();
                break;
            }
            case 7: {
                final ActivitySuccess activitySuccess = (ActivitySuccess)this.target;
                // New empty lists replace the shared issue codes and names, which
                // IssueClickListener reads by index, so the next pass through the issue screen
                // starts with none recorded.
                AppState.current.issueCodes = new ArrayList<String>();
                AppState.current.issueNames = new ArrayList<String>();
                try {
                    activitySuccess.finish();
                    activitySuccess.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            }
            case 8: {
                final ActivityVehicleHistory activityVehicleHistory = (ActivityVehicleHistory)this.target;
                activityVehicleHistory.onBackPressed();
                break;
            }
            case 9: {
                final ActivityViewGallery activityViewGallery = (ActivityViewGallery)this.target;
                activityViewGallery.onBackPressed();
                break;
            }
            case 10: {
                final ActivityViewHistory activityViewHistory = (ActivityViewHistory)this.target;
                activityViewHistory.onBackPressed();
                break;
            }
            case 11: {
                final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)this.target;
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                // labels is cast to JSONObject and turned into a string because the intent map
                // holds only strings; a labels value of another type throws here.
                hashMap.put(AppConstants.strings[12], ((JSONObject)multiTypeAdapter.labels).toString());
                // The adapter's context must be the product detail activity, since that activity
                // launches the gallery.
                final ActivityProductDetail activityProductDetail = (ActivityProductDetail)multiTypeAdapter.context;
                try {
                    final Intent intent = new Intent(activityProductDetail, ActivityGallery.class);
                    intent.putExtra("map", hashMap);
                    activityProductDetail.startActivity(intent);
                    activityProductDetail.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                catch (Exception ex2) {}
                break;
            }
            case 12: {
                final SettingAdapter settingAdapter = (SettingAdapter)this.target;
                try {
                    // The inner try covers the launch itself; the outer one only covers reading
                    // the adapter's activity.
                    final ActivitySetting activitySetting2 = settingAdapter.activity;
                    try {
                        activitySetting2.startActivity(new Intent(activitySetting2, ActivityLanguage.class));
                        activitySetting2.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    catch (Exception ex3) {}
                }
                catch (Exception ex4) {
                    ex4.getMessage();
                }
                break;
            }
            default: {
                final ConfirmDialog confirmDialog = (ConfirmDialog)this.target;
                // The station activity is reached through a chain of casts from the dialog's host.
                // Each link must have the expected type, or the click throws before RESULT_OK is
                // set.
                final ActivitySelectStation activitySelectStation2 = (ActivitySelectStation)((ActivityBase)((com.google.android.material.textfield.i_2)confirmDialog.host).Y).value;
                activitySelectStation2.setResult(Activity.RESULT_OK);
                try {
                    activitySelectStation2.finish();
                    activitySelectStation2.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                catch (Exception ex5) {
                    ex5.getMessage();
                }
                // The dialog is dismissed after the activity finishes, even when finish throws,
                // because that failure is caught above.
                confirmDialog.dismiss();
                break;
            }
        }
    }
    /**
     * Kind comes first and target second, the reverse of the activity-first order in the other
     * listeners' constructors.
     */
    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
