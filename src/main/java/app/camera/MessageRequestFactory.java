/*
 * Bundles many single-method callbacks into one class, and the constant kind fixed at construction
 * picks the branch each of them takes. It serves as a preview surface provider, a SQLite row
 * mapper, a component factory for the Firebase registrars, a failure listener, a JSON response
 * callback and two task continuations. Most methods switch on kind and send any kind they do not
 * name to a default branch. The only state is the final kind field.
 */
package app.camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import com.google.android.gms.internal.mlkit_vision_document_scanner.r0_2;
import com.google.android.material.textfield.y_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.callback.ResponseCallback;
import app.cameracore.SurfaceProvider;
import app.cameracore.SurfaceRequest;
import app.components.ComponentFactory;
import app.components.RegistrarProcessor;
import app.functions.Mapper;
import app.handlers.CallbackHandler;
import app.holder.InstanceHolder;
import app.inject.DeferredHandler;
import app.inject.Provider;
import app.messaging.TopicOperation;
import app.messaging.TopicStore;
import app.messaging.TopicSubscriber;
import app.priorities.PriorityMapping;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.TaskSource;
import tasks.TaskSource;
import transport.BackendContext;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import okhttp3.t_2;

import org.json.JSONObject;

public final class MessageRequestFactory
implements SurfaceProvider,
y_2,
ComponentFactory, RegistrarProcessor, DeferredHandler, Mapper,
FailureListener,
ResponseCallback,
Continuation,
SuccessContinuation,
CallbackHandler {
    /**
     * Read only by the switches in this class; a value that a method does not name takes that
     * method's default branch.
     */
    public final int kind;

    public MessageRequestFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The view argument is not kept; this constructor only fixes kind at 20.
     */
    public MessageRequestFactory(PreviewView view) {
        this.kind = 20;
    }

    @Override
    public void configureSurface(SurfaceRequest request) {
        // Sizes the texture's buffers to the requested resolution and detaches it from the GL
        // context before wrapping it in a Surface for the request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        Executor executor = r0_2.a();
        // SurfaceCleanup kind 0 releases both this Surface and its SurfaceTexture once the request
        // reports a result, so the pair is freed only after the request is done with it.
        SurfaceCleanup surfaceCleanup = new SurfaceCleanup(surface, 0, surfaceTexture);
        request.provideSurface(surface, executor, surfaceCleanup);
    }

    private final void discardProvider(Provider provider) {
    }

    private final void logException(Exception exception) {
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 11: {
                // Lists each transport context that has at least one event; the join on context_id
                // plus DISTINCT gives one row per such context, however many events it has.
                Cursor cursor = ((SQLiteDatabase) object)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        t_2 builder = BackendContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setTertiary(PriorityMapping.fromValue(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flag 0 (DEFAULT); a
                        // null column stays null rather than becoming an empty array.
                        builder.setSecondary(extras == null ? null : Base64.decode(extras, 0));
                        list.add(builder.build());
                    }
                } finally {
                    // The finally closes the cursor even when a row fails to map, such as on a bad
                    // Base64 value; the exception then propagates and no list is returned.
                    cursor.close();
                }
                return list;
            }
            default:
                // Every other kind treats the input as a Cursor and reports whether it has any
                // rows: a count of 0 gives false, a count of 3 gives true.
                return ((Cursor) object).getCount() > 0;
        }
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public void handleTask(Provider provider) {
        switch (this.kind) {
            // Kind 10 returns without touching the provider.
            case 10: 
                break;
            default: {
                // Other kinds call provider.get() first, so any failure inside get() surfaces
                // before the ClassCastException that is then thrown for every such kind.
                provider.get().getClass();
                throw new ClassCastException();
            }
        }
    }

    @Override
    public Object create(androidx.camera.core.impl.e container) {
        switch (this.kind) {
            default: {
                return FirebaseInstallationsRegistrar.a(container);
            }
            case 16: {
                if (ExecutorsRegistrar.a == null) return UiExecutor.INSTANCE;
                return UiExecutor.INSTANCE;
            }
            case 15: {
                // Kinds 13 to 15 call get() on ExecutorsRegistrar's b, c and a fields
                // respectively.
                return ExecutorsRegistrar.b.get();
            }
            case 14: {
                return ExecutorsRegistrar.c.get();
            }
            case 13: {
                return ExecutorsRegistrar.a.get();
            }
            case 7: {
                return FirebaseSessionsRegistrar.b(container);
            }
            // Kind 8 has no body and leaves the switch, reaching the FirebaseSessionsRegistrar.a
            // call below.
            case 8: 
        }
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override
    public void onFailure(Exception exception) {
        // Every kind, 17 and 23 included, returns without acting on the exception.
        switch (this.kind) {
            case 17: {
                break;
            }
            // Kind 23: ActivityScanInstruction's text-recognition failure, which is dropped.
            case 23:
            default: {
                break;
            }
        }
    }

    @Override
    public Object then(TaskSource taskSource) {
        // The task is never read: kind 26 answers 403 and every other kind answers -1.
        switch (this.kind) {
            default: {
                return -1;
            }
            case 26: {
                return 403;
            }
        }
    }

    @Override
    public void onResponse(String messageId) {
        String[] permissions;
        switch (this.kind) {
            case 21: {
                permissions = ActivityHome.requiredPermissions;
                try {
                    // Only text that ApiUtils.isValidJson accepts gets parsed; the int at key
                    // AppConstants.strings[72] is read, and any exception, such as the
                    // JSONException from a missing key, is caught so the callback never throws.
                    if (ApiUtils.isValidJson(messageId)) {
                        new JSONObject(messageId).getInt(AppConstants.strings[72]);
                    }
                }
                catch (Exception exception) {
                    exception.getMessage();
                }
                return;
            }
            // Kinds 21 and 22: ActivityHome's two status requests.
            case 22:
            // Kind 22 and any unnamed kind run the same steps as kind 21.
            default: {
                permissions = ActivityHome.requiredPermissions;
                try {
                    if (ApiUtils.isValidJson(messageId)) {
                        new JSONObject(messageId).getInt(AppConstants.strings[72]);
                    }
                }
                catch (Exception exception) {
                    exception.getMessage();
                }
                return;
            }
        }
    }

    // Kind 28: FCMMessagingService subscribes the device to the "production" topic.
    @Override
    public TaskSource then(Object object) {
        TopicSubscriber subscriber = (TopicSubscriber) object;
        InstanceHolder holder = FirebaseMessaging.m;
        subscriber.getClass();
        // Subscribe type "S" with topic "production"; the operation's serialized form is what goes
        // onto the queue.
        TopicOperation operation = new TopicOperation("S", "production");
        TopicStore store = subscriber.store;
        // Enqueues under the store's monitor so this does not interleave with other threads using
        // the same store.
        synchronized (store) {
            store.queue.enqueue(operation.serialized);
        }
        TaskSource completion = new TaskSource();
        // The completion is registered before scheduleSync, so a sync that starts at once can
        // already find it; the returned task belongs to that completion source.
        subscriber.addPendingOperation(operation, completion);
        TaskSource task = completion.task;
        subscriber.scheduleSync();
        return task;
    }
}
