/*
 * Packs many small, unrelated jobs into one Runnable. The integer kind picks a branch in run, and
 * that branch casts firstArg and secondArg to the types it expects, so a mismatched pairing only
 * fails with ClassCastException when run executes. Branches finish futures and task continuations,
 * pass sign-in and connection results to client records, send screen data to a service, drop
 * binder death links, read HTTP/2 frames until the stream ends, and drain a reference queue. The
 * object keeps no mutable state of its own; any locking is done on argument objects, such as the
 * connector in kind 4 or the counter in kind 21.
 */
package app.dispatch4;

import lifecycle.LifecycleCallbacks;

import app.util.Delegate;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.mlkit_common.e;
import com.google.android.gms.internal.mlkit_common.l_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.v0_2;
import com.google.android.gms.internal.mlkit_vision_text_common.ag;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzov;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.click.MessageDialog;

import messenger.ReconnectTask;

import messenger.ServiceConnector;

import signin.SignInState;

import okhttp3.internal.http2.ErrorCode;

import callback.ResultConsumer;

import apiclient.ClientKey;
import apiclient.ClientManager;
import apiclient.ClientRecord;
import apiclient.LifecycleHelper;
import apiclient.SignInCoordinator;
import app.track.TaggedHolder;

import base.AccountAccessor;
import base.AccountAccessorStub;
import base.Checks;

import measurement.AppContext;
import measurement.Flags;
import measurement.Logger;
import measurement.ScreenInfo;
import measurement.ScreenSender;
import measurement.ScreenTracker;
import measurement.ServiceBridge;
import measurement.ServiceRequest;
import measurement.ServiceRunner;
import measurement.SessionLogger;

import http2.FrameReader;
import http2.FrameWriter;

import tasks.CompletionSink;
import tasks.SuccessContinuation;
import tasks.ContinuationTask;
import tasks.TaskCallback;
import tasks.TaskHolder;
import tasks.FailureListener;
import tasks.TaskSource;
import tasks.TokenTask;

import exec.DirectExecutor;

import okhttp3.internal.Util;

import cache.WeakEntry;

import stats.CallCounter;

import futures.ChainingFuture;
import futures.FutureHelpers;
import futures.ChainedFuture;
import listenable.PendingResult;

import text.DescriptionBuilder;

import nodes.LinkNode;

/** Runs one of several unrelated small tasks, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 21 have their own cases, and any other value takes
     * the default future-completion path.
     */
    public final int kind;
    /**
     * First payload. Its type depends on kind, for example a TokenTask for kinds 18 and 19 or a
     * FrameWriter for kind 16.
     */
    public final Object firstArg;
    /**
     * Second payload, usually the result, source or target that the first argument acts on or is
     * handed to.
     */
    public final Object secondArg;

    /**
     * Stores kind and both payloads in the order given. The boolean is not stored, so it only
     * selects this overload.
     */
    public DispatchRunnable(int kind, Object firstArg, Object secondArg, boolean flag) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Used by kind 18. While holding the lock of the TokenTask's function object, it reads the
     * listener and, if one is set, passes it the source task's exception. That exception must be
     * non-null or checkNotNull throws. The read and the callback both happen under the one lock.
     */
    private void notifyFailure() {
        synchronized (((TokenTask) firstArg).function) {
            FailureListener listener = (FailureListener) ((TokenTask) firstArg).listener;
            if (listener != null) {
                Exception exception = ((TaskSource) secondArg).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Passes the PendingResult to v0_2.a. An ExecutionException reports its cause to the
            // dialog, and any other RuntimeException or Error is reported as is. Both cases return
            // before the success steps run.
            case 0: {
                MessageDialog dialog = (MessageDialog) firstArg;
                PendingResult awaitable = (PendingResult) secondArg;
                try {
                    v0_2.a(awaitable);
                } catch (ExecutionException e) {
                    dialog.fail(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    dialog.fail(e);
                    return;
                }
                // The success steps run in a fixed order: w on the owner, finish on the dialog,
                // the g0 and h0 resets to false and 1, the verbose log entry keyed by the event's
                // X, and finally K.
                com.google.android.gms.measurement.internal.b_2 measurementService = (com.google.android.gms.measurement.internal.b_2) dialog.owner;
                measurementService.w();
                dialog.finish();
                measurementService.g0 = false;
                measurementService.h0 = 1;
                Logger logger = ((AppContext) measurementService.X).logger;
                AppContext.ensure(logger);
                zzov triggerEvent = (zzov) dialog.event;
                logger.verboseLog.log(triggerEvent.X, "Successfully registered trigger URI");
                measurementService.K();
                break;
            }
            // Removes the lifecycle callbacks held in firstArg from the Application held in
            // secondArg.
            case 1: {
                Application application = (Application) secondArg;
                Object obj = firstArg;
                application.unregisterActivityLifecycleCallbacks((LifecycleCallbacks) obj);
                break;
            }
            // Removes the connection record keyed by the callback's binder from the service's Y
            // map. If a record was present, the death link it registered on its own binder is
            // dropped. A missing record is ignored.
            case 2: {
                IBinder binder = ((MediaBrowserServiceCompat.ServiceCallbacksCompat) secondArg).a.getBinder();
                Delegate delegate = (Delegate) firstArg;
                MediaBrowserServiceCompat.ConnectionRecord connection = (MediaBrowserServiceCompat.ConnectionRecord) ((MediaBrowserServiceCompat) delegate.target).Y.remove(binder);
                if (connection != null) {
                    connection.b.a.getBinder().unlinkToDeath(connection, 0);
                }
                break;
            }
            // Hands firstArg to the consumer held in secondArg. A null firstArg is passed through
            // unchanged.
            case 3: {
                Object ob2 = secondArg;
                ((ResultConsumer) ob2).accept(firstArg);
                break;
            }
            // Completes a service bind while holding the connector's lock. A null binder fails
            // with code 0. A RemoteException while wrapping the binder fails with its message and
            // returns. Otherwise state becomes 2 and a ReconnectTask with argument 0 is queued on
            // the connector's executor.
            case 4: {
                IBinder binder = (IBinder) firstArg;
                ServiceConnector connector = (ServiceConnector) secondArg;
                synchronized (connector) {
                    if (binder == null) {
                        connector.fail(0, "Null service connection");
                    } else {
                        try {
                            connector.service = new MessageDialog(binder);
                        } catch (RemoteException e) {
                            connector.fail(0, e.getMessage());
                            return;
                        }
                        // State is set only after service has been assigned, so any reader that
                        // sees state 2 under the same lock also sees the service.
                        connector.state = 2;
                        ScheduledExecutorService executorService = (ScheduledExecutorService) connector.options.executor;
                        executorService.execute(new ReconnectTask(connector, 0));
                    }
                }
                break;
            }
            // Handles a connection result for the client keyed in the sign-in state. Nothing
            // happens when the manager no longer holds a record for that key.
            case 5: {
                SignInState signInState = (SignInState) firstArg;
                ClientManager clientManager = (ClientManager) signInState.manager;
                ClientKey clientKey = (ClientKey) signInState.key;
                boolean isConnectSucceeded = false;
                ClientRecord clientRecord = (ClientRecord) clientManager.clients.get(clientKey);
                if (clientRecord != null) {
                    ConnectionResult connectionResult = (ConnectionResult) secondArg;
                    // A result whose Y is 0 counts as success. Any other value is passed straight
                    // to the record's notifyResult.
                    if (connectionResult.Y == 0) {
                        isConnectSucceeded = true;
                    }
                    if (isConnectSucceeded) {
                        signInState.connected = true;
                        com.google.android.gms.common.api.Api.Client client = (com.google.android.gms.common.api.Api.Client) signInState.client;
                        // When k() is true, c is called only if an account accessor has already
                        // been stored. Kind 6 stores it and calls c itself if connected is already
                        // set, so whichever of the two runs second makes the call. When k() is
                        // false, c gets null and the client's own a(). A SecurityException there
                        // is noted on the client and reported as ConnectionResult code 10.
                        if (client.k()) {
                            if (signInState.connected) {
                                AccountAccessor accountAccessor = (AccountAccessor) signInState.accountAccessor;
                                if (accountAccessor != null) {
                                    client.c(accountAccessor, (Set) signInState.scopes);
                                }
                            }
                        } else {
                            try {
                                client.c(null, client.a());
                            } catch (SecurityException e2) {
                                client.b("Failed to get service from broker.");
                                clientRecord.notifyResult(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        clientRecord.notifyResult(connectionResult, null);
                    }
                }
                break;
            }
            // Handles a sign-in response. The outer result's Y must be 0 and then Z's own result
            // must be 0; otherwise the failing result goes to the coordinator's callbacks. The
            // coordinator's client is disconnected on each path, and the inner-failure path does
            // so before its early return.
            case 6: {
                zak response = (zak) secondArg;
                ConnectionResult connectionResult = response.Y;
                boolean b = connectionResult.Y == 0;
                SignInCoordinator client = (SignInCoordinator) firstArg;
                if (b) {
                    zav resolveResponse = response.Z;
                    Checks.checkNotNull(resolveResponse);
                    ConnectionResult connectionResult2 = resolveResponse.Z;
                    if (connectionResult2.Y == 0) {
                        SignInState signInState2 = client.callbacks;
                        IBinder accessorBinder = resolveResponse.Y;
                        AccountAccessor accountAccessor = null;
                        if (accessorBinder != null) {
                            // Uses the local interface when queryLocalInterface returns an
                            // AccountAccessor. Otherwise it wraps the binder in a stub for that
                            // descriptor with argument 5.
                            IInterface queryLocalInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorStub(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 5);
                        }
                        // Dereferences signInState2, so a null callbacks object throws here before
                        // any state changes.
                        signInState2.getClass();
                        Set set;
                        // A missing accessor or missing scopes is logged with a stack trace and
                        // reported as code 4. Otherwise both are stored, and if kind 5 has already
                        // marked the state connected, c is called right away.
                        if (accountAccessor == null || (set = client.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInState2.fail(new ConnectionResult(4));
                        } else {
                            signInState2.accountAccessor = accountAccessor;
                            signInState2.scopes = set;
                            if (signInState2.connected) {
                                ((com.google.android.gms.common.api.Api.Client) signInState2.client).c(accountAccessor, set);
                            }
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult2);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        client.callbacks.fail(connectionResult2);
                        client.client.disconnect();
                        return;
                    }
                } else {
                    client.callbacks.fail(connectionResult);
                }
                client.client.disconnect();
                break;
            }
            // Replays lifecycle steps on the helper up to the level held in Y. Above 0 it restores
            // from the saved bundle's ConnectionlessLifecycleHelper entry, or from null when no
            // bundle is held. At 2 or more it sets started and calls start, at 3 or more it calls
            // start again, and at 4 or more it calls stop. Example: Y of 3 gives restore, start,
            // start, and no stop.
            case 7: {
                ag fragmentState = (ag) firstArg;
                int i = fragmentState.Y;
                LifecycleHelper consentInitializationHelper = (LifecycleHelper) secondArg;
                if (i > 0) {
                    Bundle bundle2 = (Bundle) fragmentState.b0;
                    consentInitializationHelper.restore(bundle2 != null ? bundle2.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (fragmentState.Y >= 2) {
                    consentInitializationHelper.started = true;
                    consentInitializationHelper.start();
                }
                if (fragmentState.Y >= 3) {
                    consentInitializationHelper.start();
                }
                if (fragmentState.Y >= 4) {
                    consentInitializationHelper.stop();
                }
                break;
            }
            // Asks the binder in secondArg about the package named in the request. It sends a
            // Bundle holding package_name through transaction code 1 and reads a Bundle back. A
            // null reply bundle and any exception are only logged. Whatever the outcome, the
            // branch repeats the main-thread check and then throws IllegalStateException.
            case 8: {
                ServiceRequest accessor3 = (ServiceRequest) firstArg;
                String str = accessor3.packageName;
                AppContext app = accessor3.owner.app;
                SessionLogger sessionLogger = app.sessionLogger;
                AppContext.ensure(sessionLogger);
                sessionLogger.checkMainThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", str);
                a0_2 connectionStrategy = (a0_2) secondArg;
                try {
                    com.google.android.gms.internal.location.a_2 referrerService = (y_2) connectionStrategy;
                    Parcel request = referrerService.O();
                    x_2.c(request, bundle);
                    Parcel reply = referrerService.P(request, 1);
                    Bundle bundle2 = (Bundle) x_2.a(reply, Bundle.CREATOR);
                    // The reply parcel is recycled only after the Bundle has been read out of it,
                    // because a recycled Parcel must not be read.
                    reply.recycle();
                    if (bundle2 == null) {
                        Logger logger = app.logger;
                        AppContext.ensure(logger);
                        logger.errorLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e3) {
                    Logger logger2 = app.logger;
                    AppContext.ensure(logger2);
                    String message = e3.getMessage();
                    logger2.errorLog.log(message, "Exception occurred while retrieving the Install Referrer");
                }
                SessionLogger sessionLogger2 = app.sessionLogger;
                AppContext.ensure(sessionLogger2);
                sessionLogger2.checkMainThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Runs the tracker's main-thread and not-running checks before building the request,
            // so a failing check stops the branch first. The request built with false and the l0_2
            // from secondArg are then queued together on the tracker's executor.
            case 9: {
                ScreenTracker appMeasurementDynamiteService = ((AppMeasurementDynamiteService) firstArg).c_2.getScreenTracker();
                appMeasurementDynamiteService.checkMainThread();
                appMeasurementDynamiteService.checkNotRunning();
                zzr request = appMeasurementDynamiteService.buildRequest(false);
                appMeasurementDynamiteService.runOnExecutor(new androidx.appcompat.app.c(appMeasurementDynamiteService, request, (l0_2) secondArg, 12));
                break;
            }
            // Passes the Boolean, which may be null, to b_2's T with true as the second argument.
            case 10: {
                ((com.google.android.gms.measurement.internal.b_2) firstArg).T((Boolean) secondArg, true);
                break;
            }
            // Installs the dialog as the coordinator's b0_2 after w and x. Replacing a different
            // non-null value fails the state check with "EventInterceptor already set.". Setting
            // the same value again, or setting any value over null, passes.
            case 11: {
                com.google.android.gms.measurement.internal.b_2 coordinator = ((AppMeasurementDynamiteService) firstArg).c_2.eventCoordinator;
                AppContext.ensureInit(coordinator);
                MessageDialog messageDialog = (MessageDialog) secondArg;
                coordinator.w();
                coordinator.x();
                MessageDialog current = coordinator.b0_2;
                if (messageDialog != current) {
                    Checks.checkState("EventInterceptor already set.", current == null);
                }
                coordinator.b0_2 = messageDialog;
                break;
            }
            // Sends the current screen through the tracker's sender, and only logs when there is
            // no sender. A null ScreenInfo is sent as id 0 with a null name and class. resetScreen
            // is called only after a successful send; a RemoteException skips it and is logged.
            case 12: {
                ScreenTracker tracker = (ScreenTracker) firstArg;
                ScreenSender sender = tracker.sender;
                AppContext context = (AppContext) tracker.app;
                if (sender == null) {
                    Logger logger = context.logger;
                    AppContext.ensure(logger);
                    logger.errorLog.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screenInfo = (ScreenInfo) secondArg;
                        if (screenInfo == null) {
                            sender.sendScreen(0L, null, null, context.androidContext.getPackageName());
                        } else {
                            sender.sendScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, context.androidContext.getPackageName());
                        }
                        tracker.resetScreen();
                    } catch (RemoteException e) {
                        Logger logger = ((AppContext) tracker.app).logger;
                        AppContext.ensure(logger);
                        logger.errorLog.log(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }
            case 13: {
                // Delegates to the static onConnected with the bridge's tracker and the component
                // name.
                ScreenTracker.onConnected(((ServiceBridge) firstArg).tracker, (ComponentName) secondArg);
                break;
            }
            // Clears the sender first, so kind 12 logs instead of sending until a new sender is
            // set. When screen tracking is enabled and the result's Y is 7777, a one-thread
            // scheduled pool is created once and then reused. A task wrapping this runnable is
            // scheduled after SCREEN_DELAY milliseconds. Otherwise the tracker disconnects.
            case 14: {
                ScreenTracker tracker = ((ServiceBridge) firstArg).tracker;
                tracker.sender = null;
                if (((AppContext) tracker.app).config.isEnabled(null, Flags.SCREEN_TRACKING) && ((ConnectionResult) secondArg).Y == 7777) {
                    if (tracker.executor == null) {
                        tracker.executor = Executors.newScheduledThreadPool(1);
                    }
                    tracker.executor.schedule(new androidx.activity.h_2(19, this), ((Long) Flags.SCREEN_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    tracker.disconnect();
                }
                break;
            }
            case 15: {
                ((ServiceRunner) (Service) ((TaggedHolder) secondArg).value).runJob((JobParameters) firstArg);
                break;
            }
            // Reads HTTP/2 frames until the reader reports none are left. The first call must
            // return true for the SETTINGS preface, or an IOException is raised. A clean end sends
            // NO_ERROR for the connection and CANCEL for streams. An IOException sends
            // PROTOCOL_ERROR for both. Any other throwable keeps the initial INTERNAL_ERROR pair.
            // The finally block then calls goAway and closes the reader quietly, whether the loop
            // ended normally or not.
            case 16: {
                FrameWriter frameWriter = (FrameWriter) firstArg;
                FrameReader frameReader = (FrameReader) secondArg;
                IOException iOException = null;
                ErrorCode errorCode3 = ErrorCode.INTERNAL_ERROR;
                ErrorCode connectionCode = errorCode3;
                ErrorCode streamCode = errorCode3;
                try {
                    if (!frameReader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (frameReader.nextFrame(false, this)) {
                    }
                    connectionCode = ErrorCode.NO_ERROR;
                    streamCode = ErrorCode.CANCEL;
                } catch (IOException e3) {
                    iOException = e3;
                    connectionCode = ErrorCode.PROTOCOL_ERROR;
                    streamCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    frameWriter.goAway(connectionCode, streamCode, iOException);
                    Util.closeQuietly(frameReader);
                }
                break;
            }
            // Runs the continuation on the finished source task. A RuntimeExecutionException is
            // unwrapped to its cause when that cause is an Exception. Every failure is set on the
            // task's source.
            case 17: {
                ContinuationTask task = (ContinuationTask) firstArg;
                TaskSource then;
                try {
                    then = (TaskSource) task.continuation.then((TaskSource) secondArg);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        task.source.setException((Exception) e3.getCause());
                        return;
                    }
                    task.source.setException(e3);
                    return;
                } catch (Exception e) {
                    task.source.setException(e);
                    return;
                }
                // A null returned task fails with NullPointerException. Otherwise this task is
                // registered for success and failure on the returned task using the direct
                // executor, a TokenTask wrapping it is posted to that task's queue, and schedule
                // is called.
                if (then == null) {
                    task.fail(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskHolder.DIRECT;
                    then.addSuccess(executor, task);
                    then.addFailure(executor, task);
                    TokenTask token = new TokenTask(executor, (TaskCallback) task);
                    then.queue.post(token);
                    then.schedule();
                }
                break;
            }
            case 18: {
                // Delegates to notifyFailure, where the listener call happens under the task's
                // lock.
                notifyFailure();
                break;
            }
            // Follows the same pattern as kind 17, but the function receives the source's value
            // rather than the source. A CancellationException cancels the task, and failures go
            // through task.fail instead of a source.
            case 19: {
                TokenTask task = (TokenTask) firstArg;
                TaskSource b;
                try {
                    SuccessContinuation continuationFn = (SuccessContinuation) task.function;
                    b = continuationFn.then(((TaskSource) secondArg).getValue());
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        task.fail((Exception) e3.getCause());
                        return;
                    }
                    task.fail(e3);
                    return;
                } catch (CancellationException e2) {
                    task.cancel();
                    return;
                } catch (Exception e) {
                    task.fail(e);
                    return;
                }
                if (b == null) {
                    task.fail(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskHolder.DIRECT;
                    b.addSuccess(executor, task);
                    b.addFailure(executor, task);
                    TokenTask token = new TokenTask(executor, (TaskCallback) task);
                    b.queue.post(token);
                    b.schedule();
                }
                break;
            }
            case 20: {
                ReferenceQueue<Object> referenceQueue = (ReferenceQueue<Object>) secondArg;
                // Drains collected entries until the tracked set is empty.
                while (!((Set) firstArg).isEmpty()) {
                    try {
                        // remove blocks until a reference is enqueued. An entry already missing
                        // from its entries set is skipped, and an interrupt is ignored so the loop
                        // re-checks the set.
                        WeakEntry weakEntry = (WeakEntry) referenceQueue.remove();
                        if (!weakEntry.entries.remove(weakEntry)) {
                            continue;
                        }
                        // clear runs only for entries this loop actually removed, so each entry is
                        // cleared here at most once.
                        weakEntry.clear();
                        weakEntry.handler.getClass();
                    } catch (InterruptedException e2) {
                    }
                }
                return;
            }
            // Decrements the counter, and a result below zero fails checkArgument. At 0, the
            // static initialized flag is set and the pool reset under the counter's lock, then
            // ready is cleared. Example: a count of 2 drops to 1 on the first run, which only
            // clears the caches and completes; the second run reaches 0 and also resets the pool.
            case 21: {
                CallCounter callCounter = (CallCounter) secondArg;
                CompletionSink sink = (CompletionSink) firstArg;
                int remaining = ((AtomicInteger) callCounter.count).decrementAndGet();
                Checks.checkArgument(remaining >= 0);
                if (remaining == 0) {
                    synchronized (callCounter) {
                        CallCounter.initialized = true;
                        callCounter.pool.reset();
                    }
                    ((AtomicBoolean) callCounter.ready).set(false);
                }
                // Both static caches are cleared and the sink is completed with null on every run,
                // not just the one that reaches 0.
                e.X.clear();
                l_2.a.clear();
                sink.complete(null);
                break;
            }
            // Gets the value through awaitValue and passes it to the completer's a. The cause of
            // an ExecutionException goes to the completer's b instead. A CancellationException
            // calls cancel(false) on the holder. Both completer calls are skipped when no
            // completer is set, and the finally block clears pending in all three outcomes.
            default: {
                try {
                    ChainedFuture holder = (ChainingFuture) firstArg;
                    Object value = FutureHelpers.awaitValue((PendingResult) secondArg);
                    androidx.concurrent.futures.b_2 completer = holder.completer;
                    if (completer != null) {
                        completer.a(value);
                    }
                } catch (CancellationException e2) {
                    ((ChainingFuture) firstArg).cancel(false);
                } catch (ExecutionException e) {
                    ChainedFuture holder = (ChainingFuture) firstArg;
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.b_2 completer = holder.completer;
                    if (completer != null) {
                        completer.b(cause);
                    }
                } finally {
                    ((ChainingFuture) firstArg).pending = null;
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom form: the class's simple name followed by the dialog. Every
        // other kind uses the inherited toString.
        switch (kind) {
            case 0: {
                DescriptionBuilder builder = new DescriptionBuilder(DispatchRunnable.class.getSimpleName());
                // Appends the callback as an unnamed value.
                LinkNode node = new LinkNode(13, false);
                ((LinkNode) builder.tail).next = node;
                // The tail must move to the new node so that later appends link after it rather
                // than replacing it.
                builder.tail = node;
                node.value = (MessageDialog) firstArg;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Overload taking secondArg first. Fields are assigned by name, so argument order differs from
     * the four-argument constructor and callers must not swap the two payloads.
     */
    public DispatchRunnable(Object secondArg, int kind, Object firstArg) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Always builds kind 8, with the request as firstArg and the service as secondArg. The third
     * argument is not stored.
     */
    public DispatchRunnable(ServiceRequest request, a0_2 referrerService, ServiceRequest unusedRequest) {
        this.kind = 8;
        this.secondArg = referrerService;
        this.firstArg = request;
    }
}
