/*
 * Runs one of eighteen unrelated deferred actions, chosen by kind in a switch, against target cast
 * to the type that branch needs. Kind 0 finishes a timed-out IntentTask. Kinds 1 to 5 advance
 * paged lists in two fragments and three activities after a network check. Most of the other kinds
 * act on camera objects, and the rest dispatch, clear a cache, submit forms, settle a side sheet
 * or complete a held completer. The runnable keeps no mutable state of its own, so running it
 * twice has whatever effect the target's own fields allow, as kinds 8 and 15 show.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.o0_2;
import com.google.android.material.internal.h_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory;

import app.cache.ClearableCache;
import app.camera.ListLoadCallback;
import app.cameracompat.AvailabilityCallbackWrapper;
import app.capture.CaptureNode;
import app.capture.CaptureTracker;
import app.click.MessageDialog;
import app.drag.DragHelper;
import app.future.CompletionHolder;
import app.holder.ConfigHolder;
import app.points.EarnPointsFragment;
import app.points.ExchangedPointsFragment;
import app.sheet.StateSettler;
import app.support.DeferredTask;
import app.camera2.FormSubmitter;
import app.util2.DialogClickListener;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance pairs a fixed kind with one target, and both are final, so a runnable always
 * repeats the same action on the same object.
 */
public final class TaskRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Cast inside run() to the type that the kind's branch expects; a wrong pairing is only caught
     * there, as a ClassCastException, not when the runnable is built.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shared by cases 1 to 5 and assigned inside their if conditions.
        NetworkInfo activeNetworkInfo;
        // Kinds above 16, and negative kinds, fall through to default.
        switch (this.kind) {
            case 0: {
                // Posted as a timeout: it logs a warning naming the intent's action and completes
                // the task's own completion source with null, so whatever waits on that source
                // gets a null result.
                IntentTask intentTask = (IntentTask) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completion.trySetResult(null);
                return;
            }
            case 1: {
                h_2 internalHelper = (h_2) this.target;
                // Cases 1 to 5 share one pattern. A null item is added to d and notifyItemInserted
                // is called with its index. Then, with no network, the last item is removed;
                // otherwise the next page is requested.
                internalHelper.d.add(null);
                // The new element sits at the old size: with 10 items, null goes to index 10 and
                // notifyItemInserted(10) is sent.
                internalHelper.notifyItemInserted(internalHelper.d.size() - 1);
                // The fragments in cases 1 and 3 get the ConnectivityManager from rootView's
                // context cast to Activity, which throws if that context is not an Activity. The
                // activities in cases 2, 4 and 5 call getSystemService directly.
                EarnPointsFragment earnPointsFragment = (EarnPointsFragment) internalHelper.g;
                // No active network and a network that is not connected are both treated as
                // offline.
                if ((activeNetworkInfo = ((ConnectivityManager) ((Activity) earnPointsFragment.rootView.getContext()).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    earnPointsFragment.adapter.h();
                    Context context = earnPointsFragment.getContext();
                    String warning = earnPointsFragment.getString(R.string.warning);
                    String ok = earnPointsFragment.getString(R.string.ok);
                    String error = earnPointsFragment.getString(R.string.error);
                    // Any exception while building or showing the dialog is caught and discarded,
                    // so run() returns normally.
                    try {
                        new MessageDialog(context, warning, error, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    try {
                        // page is advanced before the request, so with page 2 the request is for
                        // page 3. An exception from requestPage is swallowed with the counter
                        // still at 3.
                        earnPointsFragment.page++;
                        earnPointsFragment.requestPage(earnPointsFragment.page);
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
            }
            case 2: {
                h_2 internalHelper2 = (h_2) this.target;
                internalHelper2.d.add(null);
                internalHelper2.notifyItemInserted(internalHelper2.d.size() - 1);
                // Same flow as case 1, except that the activity supplies the ConnectivityManager
                // and is itself the dialog context.
                ActivityEntertainmentList activityEntertainmentList = (ActivityEntertainmentList) internalHelper2.g;
                if ((activeNetworkInfo = ((ConnectivityManager) activityEntertainmentList.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    activityEntertainmentList.adapter.h();
                    String warning = activityEntertainmentList.getString(R.string.warning);
                    String ok = activityEntertainmentList.getString(R.string.ok);
                    String error = activityEntertainmentList.getString(R.string.error);
                    try {
                        new MessageDialog(activityEntertainmentList, warning, error, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    try {
                        activityEntertainmentList.page++;
                        activityEntertainmentList.loadEntertainment(activityEntertainmentList.page);
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
            }
            case 3: {
                h_2 internalHelper3 = (h_2) this.target;
                internalHelper3.d.add(null);
                internalHelper3.notifyItemInserted(internalHelper3.d.size() - 1);
                // Same as case 1, for ExchangedPointsFragment and its requestPage.
                ExchangedPointsFragment exchangedPointsFragment = (ExchangedPointsFragment) internalHelper3.g;
                if ((activeNetworkInfo = ((ConnectivityManager) ((Activity) exchangedPointsFragment.rootView.getContext()).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    exchangedPointsFragment.adapter.h();
                    Context context = exchangedPointsFragment.getContext();
                    String warning = exchangedPointsFragment.getString(R.string.warning);
                    String ok = exchangedPointsFragment.getString(R.string.ok);
                    String error = exchangedPointsFragment.getString(R.string.error);
                    try {
                        new MessageDialog(context, warning, error, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    try {
                        exchangedPointsFragment.page++;
                        exchangedPointsFragment.requestPage(exchangedPointsFragment.page);
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
            }
            case 4: {
                h_2 internalHelper4 = (h_2) this.target;
                internalHelper4.d.add(null);
                internalHelper4.notifyItemInserted(internalHelper4.d.size() - 1);
                // Same as case 2, loading through loadGames.
                ActivityGameList activityGameList = (ActivityGameList) internalHelper4.g;
                if ((activeNetworkInfo = ((ConnectivityManager) activityGameList.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    activityGameList.adapter.h();
                    String warning = activityGameList.getString(R.string.warning);
                    String ok = activityGameList.getString(R.string.ok);
                    String error = activityGameList.getString(R.string.error);
                    try {
                        new MessageDialog(activityGameList, warning, error, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    try {
                        activityGameList.page++;
                        activityGameList.loadGames(activityGameList.page);
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
            }
            case 5: {
                h_2 internalHelper5 = (h_2) this.target;
                internalHelper5.d.add(null);
                internalHelper5.notifyItemInserted(internalHelper5.d.size() - 1);
                // Same as case 2, loading through loadPage.
                ActivityRewardsHistory activityRewardsHistory = (ActivityRewardsHistory) internalHelper5.g;
                if ((activeNetworkInfo = ((ConnectivityManager) activityRewardsHistory.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    activityRewardsHistory.adapter.h();
                    String warning = activityRewardsHistory.getString(R.string.warning);
                    String ok = activityRewardsHistory.getString(R.string.ok);
                    String error = activityRewardsHistory.getString(R.string.error);
                    try {
                        new MessageDialog(activityRewardsHistory, warning, error, ok, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    try {
                        activityRewardsHistory.page++;
                        activityRewardsHistory.loadPage(activityRewardsHistory.page);
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
            }
            case 6: {
                androidx.camera.camera2.internal.i_2 camera = (androidx.camera.camera2.internal.i_2) this.target;
                camera.t0 = false;
                camera.s0 = false;
                camera.u("OpenCameraConfigAndClose is done, state: " + camera.c0);
                // Branches on the position of c0's enum constant, so reordering that enum's
                // constants changes which branch runs for a given state.
                int ordinal = camera.c0.ordinal();
                // Ordinals 1 and 4 take the else branch, ordinal 6 checks j0_3, and every other
                // ordinal only logs.
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal != 6) {
                        camera.u("OpenCameraConfigAndClose finished while in state: " + camera.c0);
                        return;
                    }
                    // A non-zero j0_3 is logged through w() and then g0.b() runs; zero leads to
                    // K(false).
                    int i = camera.j0_3;
                    if (i != 0) {
                        camera.u("OpenCameraConfigAndClose in error: ".concat(androidx.camera.camera2.internal.i_2.w(i)));
                        camera.g0.b();
                        return;
                    }
                    camera.K(false);
                    return;
                } else {
                    m8_2.f(null, camera.l0.isEmpty());
                    camera.v();
                    return;
                }
            }
            case 7:
                ((CameraDevice) this.target).close();
                return;
            case 8: {
                ListLoadCallback listLoadCallback = (ListLoadCallback) this.target;
                // getAndSet(true) lets only the first run through; if the same callback is run
                // twice, the second sees true and returns without scheduling. The work then goes
                // to the Z executor of the object reached through source's owner, not to the
                // thread running this runnable.
                if (!((AtomicBoolean) listLoadCallback.started).getAndSet(true)) {
                    ((androidx.camera.camera2.internal.i_2) ((MessageDialog) listLoadCallback.source).owner).Z.execute(new androidx.camera.camera2.internal.g_2(0, listLoadCallback));
                    return;
                }
                return;
            }
            case 9:
                ((DeferredTask) this.target).handler.dispatch();
                return;
            case 10:
                ((ClearableCache) this.target).clear();
                return;
            case 11: {
                androidx.camera.camera2.internal.m_2 session = (androidx.camera.camera2.internal.m_2) this.target;
                synchronized (session.a) {
                    // An empty b skips h entirely. Reading b, passing it to h and clearing it all
                    // happen while holding session.a's monitor.
                    if (!session.b.isEmpty()) {
                        try {
                            session.h(session.b);
                            return;
                        } finally {
                            // Runs after h returns or throws, so h sees the full list and b ends
                            // up empty either way. h gets this same list object, so it must copy
                            // the items if it needs them later.
                            session.b.clear();
                        }
                    } else {
                        return;
                    }
                }
            }
            case 12:
                // Iterates in insertion order. The set must not change during the loop, including
                // from inside submit, because the LinkedHashSet iterator is fail-fast and would
                // throw ConcurrentModificationException.
                for (FormSubmitter formSubmitter : (LinkedHashSet<FormSubmitter>) this.target) {
                    formSubmitter.submit(formSubmitter);
                }
                return;
            case 13:
                ((AvailabilityCallbackWrapper) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
            case 14: {
                StateSettler settler = (StateSettler) this.target;
                // Cleared first, on every path, including the one that calls settle again.
                settler.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.behavior;
                DragHelper dragHelper = sideSheetBehavior.g0;
                // While continueSettling() returns true, settle(targetState) is called again. Once
                // the drag helper is null or returns false, w(targetState) runs only if f0 is 2;
                // otherwise nothing happens.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.f0 == 2) {
                        sideSheetBehavior.w(settler.targetState);
                        return;
                    }
                    return;
                }
                settler.settle(settler.targetState);
                return;
            }
            case 15: {
                CompletionHolder holder = (CompletionHolder) this.target;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) holder.completer;
                // A null completer makes this a no-op. After a(null) the field is set to null, so
                // a second run does nothing.
                if (completer != null) {
                    completer.a(null);
                    holder.completer = null;
                    return;
                }
                return;
            }
            case 16:
                ((androidx.camera.core.c) this.target).n();
                return;
            default: {
                // The node comes from config's Z field, and a null node makes this branch a no-op.
                CaptureNode captureNode = (CaptureNode) ((androidx.camera.core.impl.e) ((ConfigHolder) this.target).config).Z;
                if (captureNode != null) {
                    CaptureTracker tracker = captureNode.tracker;
                    o0_2.a();
                    // Only a tracker that is neither finished nor already cancelled is marked
                    // cancelled, so repeat runs leave it unchanged.
                    if (!tracker.finished && !tracker.cancelled) {
                        tracker.cancelled = true;
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
