/*
 * One class implements many unrelated callback interfaces and routes each call to the object held
 * in `target`, using the `kind` tag that a constructor fixed. Volley success and error callbacks
 * (onResponse, onErrorResponse) update one of several activities, chosen by kinds 10 to 16 or by
 * the default branch. The remaining methods wrap other targets: a content-provider client, a
 * ContentInfo builder, a calendar or date formatter, shared preferences, a popup menu controller,
 * a task continuation or a camera session. Most methods cast `target` to the type they need, so
 * calling one whose type doesn't match the object the constructor stored throws
 * ClassCastException. Both fields are final, so any later change happens only inside the target
 * object.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.mlkit_vision_document_scanner.h0_2;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityChooseLanguage;
import com.braretix.fordcambodia.android.activity.ActivityConnectCar;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityMain;
import com.braretix.fordcambodia.android.activity.ActivityPreview;
import com.braretix.fordcambodia.android.activity.ActivityRewardsDetail;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;
import com.braretix.fordcambodia.android.activity.ActivityService;
import com.braretix.fordcambodia.android.util.FCMMessagingService;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;

import app.adapter.JsonItemAdapter;
import holder.AdsHolder;
import analytics.EventLoggerImpl;
import camera.CaptureSessionApi28;
import capture.FormSubmitter;
import capture.HttpRequest;
import notification.ActivityBase;
import common.AnalyticsReceiver;
import compat.ContentInfoHelper;
import contentinfo.ContentBuilder;
import contentinfo.ContentPayload;
import crash.CrashController;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;
import futures.ResultCallback;
import app.callback.ConfirmCallback;
import app.callback.RequestCallback;
import accessibility.NodeInfo;
import nodes.NodeProviderApi26;
import nodes.NodeProviderBase;
import pager.PageFragment;
import pager.PagerCallback;
import provider.ProviderQuery;
import ready.ReadyCallback;
import settings.AppSettings;
import androidx.core.content.ContextCompat;
import tasks.TaskSource;
import tasks.TaskCompleteListener;
import tasks.SuccessContinuation;
import app.util2.ApiUtils;
import app.util2.DialogClickListener;
import app.util2.AppConstants;
import app.click.SharedCallback;
import app.click.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Which methods may be called depends on kind, because target's type differs per constructor: kind
 * 4 holds a provider client, 6 a crash controller, 7 a Calendar, 20 a ContentInfo builder, 23
 * shared preferences, 26 a node provider, 27 a camera session wrapper, and the int-only default
 * holds a month-and-year SimpleDateFormat.
 */
public class CallbackDispatcher implements MenuItemHoverListener, ReadyCallback, AnalyticsReceiver, ProviderQuery, SuccessContinuation, TitleFormatter, WeekDayFormatter, PagerCallback, RequestCallback, ConfirmCallback, TaskCompleteListener, ContentBuilder, ResultCallback {

    /**
     * The object every callback acts on, with its type fixed by the constructor. For kind 4 it is
     * null when no provider client could be acquired.
     */
    public final Object target;
    /**
     * Read by onResponse, onErrorResponse, onException and toString. Values that match no explicit
     * case fall into each switch's default branch.
     */
    public final int kind;

    /**
     * Holds the lock in target's field a, so the state read and the follow-up call see one
     * consistent state. It logs and calls c() only when the state ordinal is 3, 5 or 6 and the
     * error is not a CancellationException, so a cancellation is passed over silently.
     */
    private void handleSessionFailure(Throwable th) {
        synchronized (((androidx.camera.camera2.internal.m_2) target).a) {
            ((androidx.camera.camera2.internal.m_2) target).d.u();
            int ordinal = ((androidx.camera.camera2.internal.m_2) target).i.ordinal();
            // For example, ordinal 5 with an IOException logs and calls c(). Ordinal 5 with a
            // CancellationException, or ordinal 4 with any error, does nothing after d.u().
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && !(th instanceof CancellationException)) {
                com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2.h("CaptureSession", "Opening session with fail " + ((androidx.camera.camera2.internal.m_2) target).i, th);
                ((androidx.camera.camera2.internal.m_2) target).c();
            }
        }
    }

    /**
     * Success callback for a string request, where kind decides which activity target is and how
     * the body is read. Kinds 10, 11, 16 and the default hide the loading indicator after every
     * outcome; kinds 12, 13 and 15 never do.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 10: {
                ActivityAddVehicle activityAddVehicle = (ActivityAddVehicle) target;
                try {
                    // "1" is the only body treated as success. Any other body shows the
                    // server-error dialog.
                    if (response.equals("1")) {
                        // The caller learns that the vehicle was added.
                        activityAddVehicle.setResult(Activity.RESULT_OK);
                        // Finishing has its own try, so a failure there still lets dataLoaded be
                        // reset and the loading indicator be hidden.
                        try {
                            activityAddVehicle.finish();
                            activityAddVehicle.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        activityAddVehicle.dataLoaded = false;
                    } else {
                        String title = activityAddVehicle.getString(R.string.warning);
                        String ok = activityAddVehicle.getString(R.string.ok);
                        String message = activityAddVehicle.getString(R.string.server_error);
                        try {
                            new MessageDialog(activityAddVehicle, title, message, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // Placed outside every try block, so the indicator is hidden on success, on a
                // server error and on any exception.
                activityAddVehicle.hideLoading();
                return;
            }
            case 11: {
                ActivityConnectCar activityConnectCar = (ActivityConnectCar) target;
                try {
                    // The body must be a JSON array. Each response builds a new vertical layout
                    // manager and a new JsonItemAdapter (with the argument 2), replacing whatever
                    // the list showed before.
                    if (ApiUtils.isValidJson(response)) {
                        JSONArray items = new JSONArray(response);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activityConnectCar, LinearLayoutManager.VERTICAL, false);
                        JsonItemAdapter itemAdapter = new JsonItemAdapter(activityConnectCar, items, 2);
                        RecyclerView recyclerView = (RecyclerView) activityConnectCar.findViewById(R.id.cyc);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(itemAdapter);
                    } else {
                        ApiUtils.showConfirmDialog(activityConnectCar, activityConnectCar.getString(R.string.warning), activityConnectCar.getString(R.string.ok), activityConnectCar.getString(R.string.server_error));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                activityConnectCar.hideLoading();
                return;
            }
            case 12: {
                boolean valid;
                try {
                    // Validity is checked in its own try, so a failure returns before target is
                    // cast or any dialog is shown.
                    valid = ApiUtils.isValidJson(response);
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                ActivityGameList activityGameList = (ActivityGameList) target;
                try {
                    if (valid) {
                        ((RelativeLayout) activityGameList.findViewById(R.id.relative)).setVisibility(View.VISIBLE);
                        JSONObject json = new JSONObject(response);
                        activityGameList.adapter.h();
                        // Items are read from the key AppConstants.strings[12], the same key case
                        // 13 uses to pass the raw response to the next activity.
                        JSONArray items = json.getJSONArray(AppConstants.strings[12]);
                        com.google.android.material.internal.h_2 gameAdapter = activityGameList.adapter;
                        ArrayList games = ActivityGameList.parseGames(activityGameList, items);
                        // Parsed games are appended to the adapter's list d rather than replacing
                        // it. For example, 10 existing items and 5 parsed ones give start 10 and
                        // end 15, and both are passed to notifyItemRangeInserted.
                        ArrayList current = gameAdapter.d;
                        int start = current.size();
                        current.addAll(games);
                        int end = current.size();
                        gameAdapter.notifyItemRangeInserted(start, end);
                        activityGameList.adapter.e = true;
                        return;
                    }
                    // Reached only for a body that is not valid JSON, because the valid branch
                    // returns.
                    ApiUtils.showConfirmDialog(activityGameList, activityGameList.getString(R.string.warning), activityGameList.getString(R.string.ok), activityGameList.getString(R.string.server_error));
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            case 13: {
                boolean valid;
                try {
                    valid = ApiUtils.isValidJson(response);
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                // ActivityMain is used only as a Context from here on.
                Context context = (ActivityMain) target;
                try {
                    if (valid) {
                        // Token registration is a static call, and the new instance created first
                        // is not kept.
                        new FCMMessagingService();
                        FCMMessagingService.registerToken(context);
                        // Stores a string nested three levels deep, under AppConstants keys, in
                        // the encrypted file "splash_screen". A missing key throws a
                        // JSONException, which the catch turns into the error dialog.
                        ApiUtils.saveEncryptedFile(context, "splash_screen", new JSONObject(response).getJSONObject(AppConstants.strings[8]).getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]));
                        String firstTile = ApiUtils.readDecryptedFile(context, "first_tile");
                        HashMap map = new HashMap<>();
                        map.put(AppConstants.strings[12], response);
                        // A first_tile value of "0" opens ActivityHome and any other value opens
                        // ActivityChooseLanguage. Both receive the raw response in the map, and
                        // the current activity is finished with a fade after the new one is
                        // opened.
                        if (firstTile.equals("0")) {
                            ApiUtils.openActivity(context, ActivityHome.class, map);
                            ApiUtils.finishActivityWithFade(context);
                            return;
                        }
                        ApiUtils.openActivity(context, ActivityChooseLanguage.class, map);
                        ApiUtils.finishActivityWithFade(context);
                        return;
                    }
                    // Reached for a non-JSON body. The catch below shows the same dialog, so every
                    // failure path in this case ends in it.
                    ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
                } catch (Exception e) {
                    e.getMessage();
                    ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
                }
                return;
            }
            case 15: {
                boolean valid;
                try {
                    valid = ApiUtils.isValidJson(response);
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                ActivityPreview activityPreview = (ActivityPreview) target;
                try {
                    if (valid) {
                        JSONObject json = new JSONObject(response);
                        // Besides valid JSON, a status field equal to 200 is required. The session
                        // string is written to the encrypted file "session" before uploadPhoto is
                        // called.
                        if (json.getInt(AppConstants.strings[209]) == 200) {
                            ApiUtils.saveEncryptedFile(activityPreview, "session", json.getJSONObject(AppConstants.strings[12]).getString(AppConstants.strings[199]));
                            activityPreview.uploadPhoto();
                            return;
                        }
                        ApiUtils.showConfirmDialog(activityPreview, activityPreview.getString(R.string.warning), activityPreview.getString(R.string.ok), activityPreview.getString(R.string.server_error));
                        return;
                    }
                    ApiUtils.showConfirmDialog(activityPreview, activityPreview.getString(R.string.warning), activityPreview.getString(R.string.ok), activityPreview.getString(R.string.server_error));
                } catch (Exception e) {
                    e.getMessage();
                    ApiUtils.showConfirmDialog(activityPreview, activityPreview.getString(R.string.warning), activityPreview.getString(R.string.ok), activityPreview.getString(R.string.server_error));
                }
                return;
            }
            case 16: {
                ActivityRewardsDetail activityRewardsDetail = (ActivityRewardsDetail) target;
                try {
                    ((RelativeLayout) activityRewardsDetail.findViewById(R.id.relative)).setVisibility(View.VISIBLE);
                    if (ApiUtils.isValidJson(response)) {
                        JSONObject json = new JSONObject(response);
                        // Needs the same status of 200 as case 15. bindReward receives the nested
                        // object under AppConstants.strings[12].
                        if (json.getInt(AppConstants.strings[209]) == 200) {
                            ActivityRewardsDetail.bindReward(activityRewardsDetail, json.getJSONObject(AppConstants.strings[12]));
                        } else {
                            ApiUtils.showConfirmDialog(activityRewardsDetail, activityRewardsDetail.getString(R.string.warning), activityRewardsDetail.getString(R.string.ok), activityRewardsDetail.getString(R.string.server_error));
                        }
                    } else {
                        ApiUtils.showConfirmDialog(activityRewardsDetail, activityRewardsDetail.getString(R.string.warning), activityRewardsDetail.getString(R.string.ok), activityRewardsDetail.getString(R.string.server_error));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                activityRewardsDetail.hideLoading();
                return;
            }
            // Any kind not listed above, including 14, treats target as ActivityService. Here
            // JsonItemAdapter takes its arguments as items, context, 13, an order different from
            // case 11.
            default: {
                ActivityService activityService = (ActivityService) target;
                try {
                    if (ApiUtils.isValidJson(response)) {
                        JSONArray items = new JSONArray(response);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activityService, LinearLayoutManager.VERTICAL, false);
                        RecyclerView recyclerView = (RecyclerView) activityService.findViewById(R.id.recycleService);
                        JsonItemAdapter itemAdapter = new JsonItemAdapter(items, activityService, 13);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(itemAdapter);
                    } else {
                        ApiUtils.showConfirmDialog(activityService, activityService.getString(R.string.warning), activityService.getString(R.string.ok), activityService.getString(R.string.server_error));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                activityService.hideLoading();
                return;
            }
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void onReady() {
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void onResult(Object obj) {
    }

    /**
     * Valid only for the kind 20 builder. setContentUri, setExtras and setFlags change that same
     * builder, so they must run before build for their values to appear. Each call wraps a newly
     * built ContentInfo in ActivityBase and ContentPayload.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new ActivityBase(((android.view.ContentInfo.Builder) target).build()));
    }

    /**
     * Reaches the preview activity through target's value field, which must be an AdsHolder whose
     * host is an ActivityPreview. RESULT_OK is set before finish, so the calling activity receives
     * it.
     */
    @Override
    public void finishWithResult() {
        ActivityBase activityBase = (ActivityBase) target;
        ((ActivityPreview) ((AdsHolder) activityBase.value).host).setResult(Activity.RESULT_OK);
        ActivityPreview activityPreview = (ActivityPreview) ((AdsHolder) activityBase.value).host;
        try {
            activityPreview.finish();
            activityPreview.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void close() {
        // Releases the client from the (Context, Uri) constructor. A null client, stored when
        // acquisition failed, is skipped.
        android.content.ContentProviderClient contentProviderClient = (android.content.ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Forwards the code to the receiver held in target. For codes 6, 7 and 8 the extra value is
     * cast to Throwable, which throws if it is non-null and of another type.
     */
    @Override
    public void setResultCode2(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            // These result codes carry the failure as a Throwable
            Throwable error = (Throwable) serializable;
        }
        ((androidx.profileinstaller.ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * First cancels every pending hover task (a null token matches them all). It then finds the
     * entry whose menu is the hovered one, compared by identity; if no entry matches, nothing is
     * scheduled.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        PopupController popupController = (PopupController) target;
        popupController.handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popupController.entries;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((PopupMenuEntry) arrayList.get(i)).item) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // The entry after the match, or null when the match is last. For example, with 3 entries
        // and a match at index 2, next is 3 and nextEntry is null.
        int next = i + 1;
        PopupMenuEntry nextEntry = next < arrayList.size() ? (PopupMenuEntry) arrayList.get(next) : null;
        androidx.media.i_2 task = new androidx.media.i_2(this, nextEntry, item, menu, 3);
        // Run the switch after a short hover delay
        long time = SystemClock.uptimeMillis() + 200L;
        // The menu is used as the token, so onItemHoverExit can cancel just this menu's task.
        popupController.handler.postAtTime(task, menu, time);
    }

    /**
     * Uses the fixed selection "query = ?", so strArr2 must supply exactly one argument. It
     * returns null both when there is no client and when the remote call fails, so callers must
     * handle null.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        android.content.ContentProviderClient contentProviderClient = (android.content.ContentProviderClient) target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (android.os.RemoteException e) {
            android.util.Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Removes only tasks posted with this menu as their token, leaving other menus' pending tasks
     * in place.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((PopupController) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Valid for kind 7. Each call leaves the shared calendar set to the requested weekday.
     */
    @Override
    public CharSequence format(int dayOfWeek) {
        java.util.Calendar calendar = (java.util.Calendar) target;
        // dayOfWeek uses Calendar's numbering, where 1 is Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        // The abbreviated name in the device locale.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, java.util.Locale.getDefault());
    }

    /**
     * Always returns null, whatever position is given.
     */
    public NodeInfo createFragment(int pos) {
        return null;
    }

    /**
     * Always returns null, whatever position is given.
     */
    public NodeInfo createDefaultFragment(int pos) {
        return null;
    }

    /**
     * With the int-only constructor, the pattern "LLLL yyyy" gives the full standalone month name
     * followed by a four-digit year, in the locale read at construction.
     */
    @Override
    public CharSequence format(CalendarDay day) {
        return ((SimpleDateFormat) target).format(day.getDate());
    }

    /**
     * Changes the kind 20 builder, which build later reads.
     */
    @Override
    public void setContentUri(Uri uri) {
        ContentInfoHelper.setUri((android.view.ContentInfo.Builder) target, uri);
    }

    /**
     * Synchronized on this, so it cannot overlap the emptiness check in the kind 23 constructor.
     * commit writes synchronously, and its boolean result is not checked.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Kind 24 delegates to handleSessionFailure. Every other kind treats target as a
     * FormSubmitter, closes it and the submitters queued before it, then removes it from the
     * request's closing set.
     */
    @Override
    public void onException(Throwable th) {
        switch (kind) {
            case 24:
                handleSessionFailure(th);
                return;
            default: {
                FormSubmitter formSubmitter = (FormSubmitter) target;
                formSubmitter.cleanUp();
                formSubmitter.callback.onClosed();
                HttpRequest httpRequest = formSubmitter.request;
                // Also finish every entry queued ahead of this one
                for (FormSubmitter formSubmitter2 : (ArrayList<FormSubmitter>) httpRequest.copyItems()) {
                    // The loop stops at the failing submitter, so entries after it stay open. For
                    // example, with [A, B, C], a failure of C also closes A and B, while a failure
                    // of B closes only A.
                    if (formSubmitter2 == formSubmitter) {
                        break;
                    }
                    formSubmitter2.cleanUp();
                    formSubmitter2.callback.onClosed();
                }
                // Only the removal runs under httpRequest.lock; the loop above runs without
                // holding it.
                synchronized (httpRequest.lock) {
                    ((LinkedHashSet) httpRequest.closing).remove(formSubmitter);
                    return;
                }
            }
        }
    }

    /**
     * Every bundle is logged under the fixed origin "clx" with the event name "_ae".
     */
    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((EventLoggerImpl) target).logEvent("clx", "_ae", bundle);
    }

    /**
     * With null settings it logs a warning and returns h0_2.e(null), leaving the controller
     * untouched. Otherwise it passes h0_2.f a list of two task sources taken from the controller's
     * workers.
     */
    @Override
    public TaskSource then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        if (appSettings == null) {
            android.util.Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return h0_2.e(null);
        }
        CrashController crashlyticsController = (CrashController) target;
        TaskSource firstTask = com.google.firebase.crashlytics.internal.common.a_2.a(crashlyticsController.workers);
        com.google.firebase.crashlytics.internal.common.a_2 crashlyticsWorkers = crashlyticsController.workers;
        return h0_2.f(Arrays.asList(new TaskSource[]{firstTask, crashlyticsWorkers.m.q(crashlyticsWorkers.e_2.a, null)}));
    }

    /**
     * Opens ActivityRewardsDetail with request code 12, with AppConstants.strings[245] set to "0"
     * and empty values for the last two keys. openSelectStation uses "1" and code 11, so the two
     * results return under different request codes.
     */
    public void openRewardsDetail(String id) {
        HashMap mMap = new HashMap<>();
        mMap.put(AppConstants.strings[245], "0");
        mMap.put(AppConstants.strings[7], id);
        mMap.put(AppConstants.strings[35], "");
        mMap.put(AppConstants.strings[224], "");
        ActivitySavingPoints activitySavingPoints = (ActivitySavingPoints) target;
        try {
            Intent intent = new Intent(activitySavingPoints, (Class<?>) ActivityRewardsDetail.class);
            intent.putExtra("map", mMap);
            activitySavingPoints.startActivityForResult(intent, 12);
            activitySavingPoints.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The detail value goes under AppConstants.strings[208], where openRewardsDetail uses key 224.
     * The map is passed as a Serializable extra named "map".
     */
    public void openSelectStation(String id, String name, String detail) {
        HashMap mMap = new HashMap<>();
        mMap.put(AppConstants.strings[245], "1");
        mMap.put(AppConstants.strings[7], id);
        mMap.put(AppConstants.strings[35], name);
        mMap.put(AppConstants.strings[208], detail);
        ActivitySavingPoints activitySavingPoints = (ActivitySavingPoints) target;
        try {
            Intent intent = new Intent(activitySavingPoints, (Class<?>) ActivitySelectStation.class);
            intent.putExtra("map", mMap);
            activitySavingPoints.startActivityForResult(intent, 11);
            activitySavingPoints.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Always returns false, so no command is ever reported as handled.
     */
    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((android.view.ContentInfo.Builder) target, bundle);
    }

    /**
     * Failure side of onResponse, with the same kind-to-activity mapping. Kinds 11, 13 and the
     * default offer a retry and 10 shows the server-error dialog. Kind 12 calls adapter.h(), 16
     * only hides the loading indicator, and 15 leaves the screen unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 10: {
                volleyError.getMessage();
                ActivityAddVehicle activityAddVehicle = (ActivityAddVehicle) target;
                String title = activityAddVehicle.getString(R.string.warning);
                String ok = activityAddVehicle.getString(R.string.ok);
                String message = activityAddVehicle.getString(R.string.server_error);
                try {
                    new MessageDialog(activityAddVehicle, title, message, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                } catch (Exception e) {
                    e.getMessage();
                }
                activityAddVehicle.hideLoading();
                return;
            }
            case 11: {
                volleyError.getMessage();
                ActivityConnectCar activityConnectCar = (ActivityConnectCar) target;
                activityConnectCar.showRetry();
                activityConnectCar.hideLoading();
                return;
            }
            case 12:
                volleyError.getMessage();
                ((ActivityGameList) target).adapter.h();
                return;
            case 13:
                volleyError.getMessage();
                ((ActivityMain) target).showRetry();
                return;
            case 15:
                volleyError.getMessage();
                return;
            case 16:
                volleyError.getMessage();
                ((ActivityRewardsDetail) target).hideLoading();
                return;
            default: {
                volleyError.getMessage();
                ActivityService activityService = (ActivityService) target;
                activityService.showRetry();
                activityService.hideLoading();
                return;
            }
        }
    }

    @Override
    public void setFlags(int flags) {
        // Changes the kind 20 builder before build is called.
        ContentInfoHelper.setFlags((android.view.ContentInfo.Builder) target, flags);
    }

    @Override
    public String toString() {
        // Only kind 9 appends the fragment held in target. Every other kind returns Object's
        // default form.
        switch (kind) {
            case 9:
                return super.toString() + "{fragment=" + (PageFragment) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Passes a finished task on to a coroutine. The exception check comes first, so a canceled
     * task that also carries an exception resumes with a failure instead of cancelling. Without an
     * exception, a canceled task cancels the continuation and any other task resumes it with its
     * result.
     */
    @Override
    public void onComplete(TaskSource task) {
        Exception error = task.getException();
        if (error == null) {
            if (task.canceled) {
                ((kotlinx.coroutines.CancellableContinuation) target).cancel(null);
            } else {
                ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(task.getResult());
            }
        } else {
            ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(kotlin.ResultKt.createFailure(error));
        }
    }

    /**
     * label is not stored. then() later casts target to CrashController.
     */
    public CallbackDispatcher(CrashController crashlyticsController, String label) {
        this.kind = 6;
        this.target = crashlyticsController;
    }

    public CallbackDispatcher(Calendar calendar) {
        this.kind = 7;
        // Reads a field once before storing the calendar, which makes Calendar compute its fields
        // before format(int) starts setting them.
        calendar.get(Calendar.DAY_OF_WEEK);
        this.target = calendar;
    }

    /**
     * If the marker file in the no-backup directory exists, the method returns at once and keeps
     * the preferences. If it is missing, it is created, and non-empty preferences are cleared. A
     * restore that brings back the preferences but not the marker therefore ends with them wiped.
     */
    public CallbackDispatcher(Context context) {
        boolean empty;
        this.kind = 23;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File file = new File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                // The emptiness check locks on this, matching clearPreferences.
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                // Empty preferences skip the clear and its commit.
                if (!empty) {
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // The failure is only touched when debug logging is on.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                e.getMessage();
            }
        }
    }

    public CallbackDispatcher(Context context, Uri uri) {
        this.kind = 4;
        // An unstable client is used, so the provider's process dying does not end this one. The
        // result may be null, which close and queryProvider both check.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Used for the response kinds and for kinds 9 and 24, where the caller supplies target. kind
     * and the type of obj must agree, or later casts fail.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public CallbackDispatcher(ClipData clip, int source) {
        this.kind = 20;
        // Kind 20: the builder stored here is shared by build, setContentUri, setExtras and
        // setFlags.
        this.target = ContentInfoHelper.newBuilder(clip, source);
    }

    public CallbackDispatcher(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 27;
        // On API 28 and above the session is wrapped without the handler. Below that,
        // SharedCallback pairs the session with the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CaptureSessionApi28(cameraCaptureSession, null);
        } else {
            this.target = new SharedCallback(cameraCaptureSession, new ActivityBase(27, handler));
        }
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                // Kind 26 passes this to the node provider before target is assigned.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderBase(this);
                }
                return;
            default:
                // The locale is read once here, so later locale changes leave this formatter
                // unchanged.
                this.target = new SimpleDateFormat("LLLL yyyy", java.util.Locale.getDefault());
                return;
        }
    }
}
