/*
 * First screen. It makes the status bar transparent, switches messaging auto-init on and stores
 * that choice, and requests an instance ID token whose completion goes to TaskDispatcher code 14.
 * It then sends the initial request, whose reply CallbackDispatcher code 13 handles.
 */
package com.braretix.fordcambodia.android.activity;

import app.holder.InstanceHolder;
import app.core.SenderIdResolver;
import app.dispatch.AppInstance;
import app.dispatch2.CallbackDispatcher;
import app.eventbus.EventDispatcher;
import app.camera.MessageRequestFactory;
import app.messaging.AutoInitState;
import app.track.TaskDispatcher;
import app.util2.AppConstants;
import app.util2.ApiUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

public class ActivityMain extends ActivityController {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Window window = getWindow();

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to draw the status bar
        // colour set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //Firebase Connect
        AutoInitState autoInit = FirebaseMessaging.c().f;
        // The auto-init state is changed under its own lock, so removing the pending handler,
        // storing the flag and setting enabled all happen inside one block.
        synchronized (autoInit) {
            autoInit.ensureInitialized();
            MessageRequestFactory pendingHandler = (MessageRequestFactory) autoInit.pendingHandler;
            // A pending handler, if any, is unsubscribed and cleared so it is not left registered
            // once auto-init is set here.
            if (pendingHandler != null) {
                ((EventDispatcher) autoInit.subscriber).removeHandler(pendingHandler);
                autoInit.pendingHandler = null;
            }
            AppInstance app = ((FirebaseMessaging) autoInit.messaging).a;
            app.ensureActive();
            // Writing auto_init true to the com.google.firebase.messaging preferences keeps the
            // setting across restarts; apply writes it asynchronously.
            SharedPreferences.Editor editor = app.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
            editor.putBoolean("auto_init", true);
            editor.apply();
            ((FirebaseMessaging) autoInit.messaging).j();
            autoInit.enabled = Boolean.TRUE;
        }

        InstanceHolder store = FirebaseInstanceId.j;
        FirebaseInstanceId iid = FirebaseInstanceId.getInstance(AppInstance.getDefault());
        AppInstance iidApp = iid.b;
        FirebaseInstanceId.c(iidApp);
        iid.e(SenderIdResolver.resolve(iidApp))
                .addOnCompleteListener(new TaskDispatcher(14, this));

        ApiUtils.saveValue(this, "");
        sendInitRequest();
    }

    public final void sendInitRequest() {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        ApiUtils util = ApiUtils.INSTANCE;
        HashMap<String, String> map = new HashMap();
        // Falls back to "en" when the stored language is empty; otherwise the stored value is sent
        // as is under strings[6], with strings[7] set to strings[13].
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]).isEmpty() ? "en" : ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        map.put(AppConstants.strings[6], language);
        map.put(AppConstants.strings[7], AppConstants.strings[13]);
        util.sendRequestWithMethod(this, 1, url, map, new CallbackDispatcher(13, this));
    }
}
