/*
 * Serves as one shared callback object for many unrelated interfaces. Each instance stores an
 * integer kind and two payload objects, and each interface method casts those payloads to the
 * types its handler needs. Several methods switch on kind to choose a branch and send unlisted
 * kinds to their default branch. The handlers read recognized receipt text and open a preview
 * screen, react to list selections and server replies, load and annotate stored events, build
 * components, pick a GL input format and wire camera futures. If kind does not match the payload
 * types passed to the constructor, a ClassCastException appears only when the handler runs.
 */
package app.dispatch5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException;
import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.x0_2;
import androidx.camera.core.processing.util.GLUtils;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.r0_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.s_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.braretix.fordcambodia.android.activity.ActivityMaintenanceTip;
import com.braretix.fordcambodia.android.activity.ActivityPreview;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;
import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;
import com.braretix.fordcambodia.android.activity.ActivityYourBooking;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.JsonItemAdapter;
import app.processing.GlRenderer;
import app.processing.SurfaceProcessor;
import org.json.JSONObject;
import listenable.PendingResult;
import app.callback.ActionCallback;
import app.callback.ItemSelectedCallback;
import app.callback.ResponseCallback;
import app.camera.MessageRequestFactory;
import app.camera.ProcessingPipeline;
import app.camera2.FlashControl;
import app.camera2.FocusMeteringControl;
import app.camera2.FormSubmitter;
import imaging.SafeImageReader;
import app.cameracore.SurfaceRequest;
import app.capture.TransformationInfo;
import app.capture.TransformationInfoListener;
import androidx.collection.ArrayMap;
import app.components.Component;
import app.components.ComponentFactory;
import concurrent.CompleterResolver;
import org.json.JSONArray;
import app.click.BookingResponseListener;
import app.click.MessageDialog;
import app.click.VehicleResponseCallback;
import app.dispatch3.LibraryVersion;
import app.events.EventHandler;
import app.events.EventPayload;
import app.eventstore.EventMetadata;
import app.eventstore.PersistedEvent;
import app.eventstore.QueryFunction;
import app.eventstore.SQLiteEventStore;
import app.focus.MeteringAction;
import futures.AsyncTransform;
import app.future.CompletedFuture;
import futures.FutureHelpers;
import app.glutil.GlChecks;
import app.imagecapture.ImageCaptureHost;
import app.installations.RequestDeduplicator;
import app.sync.CriticalSection;
import tasks.TaskCompleteListener;
import tasks.SuccessListener;
import tasks.TaskSource;
import tasks.Continuation;
import app.text.RecognizedText;
import app.text.TextBlock;
import app.text.TextLine;
import app.transport.TransportContext;
import app.upload.TimeoutTask;
import app.upload.Uploader;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.DialogClickListener;
import app.view.TextureSurfaceView;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code first} and {@code second}
 * hold the objects the selected handler works on.
 */
public final class ConfirmAction implements TransformationInfoListener, CriticalSection, EventHandler, QueryFunction, AsyncTransform, CompleterResolver, ItemSelectedCallback, SuccessListener, ResponseCallback, TaskCompleteListener, Continuation, ActionCallback, ComponentFactory, t0_2 {
    /**
     * Chosen once at construction. onItemSelected, onSuccess, create, flushPending, i,
     * attachCompleter and apply switch on it; the other interface methods ignore it and always run
     * their single handler.
     */
    public final int kind;
    /**
     * Primary payload, usually the screen, store or controller the handler acts on; its expected
     * type depends on kind and on the method called.
     */
    public final Object first;
    /**
     * Secondary payload such as the scanned image file, a JSON item, a request map or a list; each
     * branch casts it just as it casts first.
     */
    public final Object second;

    /**
     * Arguments arrive as value, kind, extra and are stored in first, kind and second. All three
     * fields are final, so an instance keeps one behaviour for its whole life.
     */
    public ConfirmAction(Object value, int kind, Object extra) {
        this.kind = kind;
        this.first = value;
        this.second = extra;
    }

    /**
     * Handles kind 9 recognition results for ActivityScanInstruction. It flattens the text into
     * lines, looks for a receipt-number line and a USD total, and opens ActivityPreview with the
     * extracted values and the image path from second. When either value is missing it shows a
     * not-found toast instead.
     */
    private void parseReceipt(Object o) {
        RecognizedText result = (RecognizedText) o;
        ActivityScanInstruction activityScanInstruction = (ActivityScanInstruction) this.first;


        // getClass here only forces a NullPointerException when first is null, before any work is
        // done.
        activityScanInstruction.getClass();


        // Each recognized line becomes its own one-element list, in block order then line order,
        // so every inner loop below runs once and index i2 counts lines.
        ArrayList arrayList = new ArrayList();
        Iterator it = Collections.unmodifiableList(result.textBlocks).iterator();
        while (it.hasNext()) {
            TextBlock block = (TextBlock) it.next();
            List lines;


            // The lines field is read while holding the block's monitor; the returned list is then
            // iterated after the lock is released.
            synchronized (block) {
                lines = block.lines;
            }
            for (TextLine line : (List<TextLine>) lines) {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(line);
                arrayList.add(arrayList2);
            }
        }


        // This pass only calls getClass on each line, so its one effect is a NullPointerException
        // if any line is null.
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ArrayList arrayList2 = (ArrayList) arrayList.get(i2);
            for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                ((TextLine) arrayList2.get(i3)).getClass();
            }
        }


        // The first pattern marks the receipt-number heading: "RECEIPT", an optional space, then
        // '#'. The second captures the amount after "$" and "USD": digits with an optional
        // two-digit fraction, so "$ USD 125.50" yields group 1 "125.50" and "$USD 40" yields "40".
        Pattern compile = Pattern.compile("RECEIPT\\s?#");
        Pattern compile2 = Pattern.compile("\\$\\s?USD\\s?([0-9]+(\\.[0-9]{2})?)");
        String rcText = null;
        String total = null;


        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ArrayList arrayList2 = (ArrayList) arrayList.get(i2);
            for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                TextLine line = (TextLine) arrayList2.get(i3);
                String text = line.getText();
                if (compile.matcher(text).find()) {
                    // When the heading is on the last line there is no following line, so rcText
                    // keeps whatever value it already had.
                    if (i2 + 1 < arrayList.size()) {
                        ArrayList arrayList3 = (ArrayList) arrayList.get(i2 + 1);
                        if (!arrayList3.isEmpty()) {
                            String nextText = ((TextLine) arrayList3.get(0)).getText();
                            // This test upper-cases the text but the next one does not. A
                            // following line with lower-case "rc/" is therefore stored first and
                            // then replaced by the first line anywhere, including lines above the
                            // heading, whose upper-cased text contains "RC/".
                            if (nextText.toUpperCase().contains("RC/")) {
                                rcText = nextText;
                            }
                            if (!nextText.contains("RC/")) {
                                // The fallback search runs over every line from the top, takes the
                                // first match, and uses two breaks to leave both nested loops.
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    ArrayList arrayList4 = (ArrayList) arrayList.get(i4);
                                    for (int i5 = 0; i5 < arrayList4.size(); i5++) {
                                        String candidate = ((TextLine) arrayList4.get(i5)).getText();
                                        if (candidate.toUpperCase().contains("RC/")) {
                                            rcText = candidate;
                                            break;
                                        }
                                    }
                                    if (rcText != null) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Leaves the inner loop after any heading line, whether or not rcText was
                    // found, so the outer loop moves on to the next line.
                    break;
                } else {
                    Matcher matcher = compile2.matcher(text);
                    if (matcher.find()) {
                        total = matcher.group(1);
                    }
                    if (rcText != null && total != null) {
                        break;
                    }
                }
            }
            if (rcText != null && total != null) {
                break;
            }
        }



        // Both values are required; with either missing, nothing is navigated and only the toast
        // appears.
        if (rcText == null || total == null) {
            Toast.makeText(activityScanInstruction, activityScanInstruction.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
            return;
        }


        HashMap hashMap = new HashMap();
        // The text is upper-cased and any "RECEIPT #" prefix removed. The value under strings[244]
        // is the fourth slash-separated field, or null when there are fewer than four, so
        // "RC/AB/01/0042" gives "0042" and "RC/AB/01" gives null.
        rcText = rcText.toUpperCase().replace("RECEIPT #", "");
        hashMap.put(AppConstants.strings[244], rcText.trim().split("/").length > 3 ? rcText.trim().split("/")[3] : null);
        // second must be the scanned image File; only its path string is passed on.
        hashMap.put(AppConstants.strings[252], ((File) this.second).toString());
        hashMap.put(AppConstants.strings[255], rcText);
        // Group 1 holds just digits and an optional fraction, so this replace leaves values such
        // as "12.00" unchanged.
        hashMap.put(AppConstants.strings[256], total.replace("$ USD ", ""));
        // The HashMap is sent as the serializable extra "map". Any failure to start the preview is
        // ignored and the current screen stays open.
        try {
            Intent intent = new Intent(activityScanInstruction, ActivityPreview.class);
            intent.putExtra("map", hashMap);
            activityScanInstruction.startActivity(intent);
            activityScanInstruction.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
    }

    /**
     * Reacts to a picked row position i according to kind; kinds other than 7 and 8 all take the
     * vehicle-options branch.
     */
    @Override
    public void onItemSelected(int i) {
        Object back1 = second;
        Object back = first;
        switch (kind) {
            // Kind 7: second is the JSON array of places and first the location screen. Item i's
            // two numeric fields become the LatLng latitude and longitude passed to selectMarker.
            // A missing field or an out-of-range i lands in the catch, which shows a toast.
            case 7: {
                JSONArray jSONArray = (JSONArray) back1;
                ActivityLocation activityLocation = (ActivityLocation) back;
                activityLocation.getClass();
                try {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    activityLocation.selectMarker(new LatLng(jSONObject.getDouble(AppConstants.strings[124]), jSONObject.getDouble(AppConstants.strings[125])), -1, 9.0f);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(activityLocation, "Backend need to set lat lng for provinces", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Kind 8: row 0 stands for no filter and calls fetchTips with an empty string. Later
            // rows are shifted by one because row 0 has no array entry, so position 3 reads array
            // index 2 and passes "_" followed by its field.
            case 8: {
                JSONArray jSONArray2 = (JSONArray) back1;
                ActivityMaintenanceTip activityMaintenanceTip = (ActivityMaintenanceTip) back;
                activityMaintenanceTip.getClass();
                try {
                    if (i == 0) {
                        activityMaintenanceTip.fetchTips("");
                    } else {
                        activityMaintenanceTip.fetchTips("_" + jSONArray2.getJSONObject(i - 1).getString(AppConstants.strings[7]));
                    }
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    return;
                }
            }
            // Kind 14: JsonItemAdapter's vehicle options (0 deletes the vehicle, else edit).
            case 14:
            // first is a JsonItemAdapter and second the row's JSON object. The adapter's context
            // must be an ActivityVehicle for position 0 and an Activity for any other position.
            default: {
                Context context = ((JsonItemAdapter) back).context;
                JSONObject jSONObject2 = (JSONObject) back1;
                if (i == 0) {
                    ActivityVehicle activityVehicle = (ActivityVehicle) context;
                    activityVehicle.getClass();
                    try {
                        // The endpoint is concatenated from three AppConstants entries. The body
                        // copies fields from the selected vehicle JSON plus the phone number held
                        // by the screen; a missing field throws JSONException and the request is
                        // not sent.
                        String str = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[96];
                        HashMap hashMap = new HashMap();
                        hashMap.put(AppConstants.strings[70], jSONObject2.getString(AppConstants.strings[7]));
                        hashMap.put(AppConstants.strings[57], jSONObject2.getString(AppConstants.strings[57]));
                        hashMap.put(AppConstants.strings[42], jSONObject2.getString(AppConstants.strings[42]));
                        hashMap.put(AppConstants.strings[51], activityVehicle.getPhoneNumber());
                        hashMap.put(AppConstants.strings[58], "000000");
                        hashMap.put(AppConstants.strings[97], "0");
                        hashMap.put(AppConstants.strings[116], jSONObject2.getString(AppConstants.strings[116]));
                        hashMap.put(AppConstants.strings[142], jSONObject2.getString(AppConstants.strings[142]));
                        VehicleResponseCallback callback = new VehicleResponseCallback(activityVehicle, 1);
                        // Loading is shown before the request is sent. The reply passes through a
                        // kind 5 MessageDialog into a VehicleResponseCallback bound to the same
                        // screen.
                        activityVehicle.showLoading();
                        ApiUtils.INSTANCE.sendRequestWithMethod(activityVehicle, 1, str, hashMap, new MessageDialog(activityVehicle, 5, callback));
                        return;
                    } catch (Exception e3) {
                        e3.getMessage();
                        return;
                    }
                }
                // Any position other than 0 opens ActivityAddVehicle with the whole item as a JSON
                // string, using request code 301 so the result returns to the adapter's activity.
                HashMap hashMap2 = new HashMap();
                hashMap2.put(AppConstants.strings[12], jSONObject2.toString());
                try {
                    Intent intent = new Intent(context, ActivityAddVehicle.class);
                    intent.putExtra("map", hashMap2);
                    ((Activity) context).startActivityForResult(intent, 301);
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception e4) {
                    e4.getMessage();
                    return;
                }
            }
        }
    }

    /**
     * Loads one upload batch inside the caller's database. It takes up to loadBatchSize events for
     * the context's priority, tops up from the other priorities in Priority.values() order until
     * the batch is full, and then attaches each event's stored metadata. Example: with a batch
     * size of 100 and 60 events at the own priority, the next priority is asked for 40.
     */
    @Override
    public Object applyQuery(Object o) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) o;
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        int max = eventStore.config.loadBatchSize;
        TransportContext transportContext = (TransportContext) this.second;
        ArrayList events = eventStore.loadEvents(sQLiteDatabase, transportContext, max);
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                int size = events.size();
                int i2 = eventStore.config.loadBatchSize;
                // Once the batch is full the remaining priorities are skipped; the limit passed is
                // recomputed from the current list size after each addition.
                if (i2 - size > 0) {
                    events.addAll(eventStore.loadEvents(sQLiteDatabase, transportContext.withPriority(priority), i2 - events.size()));
                } else {
                    break;
                }
            }
        }
        HashMap hashMap = new HashMap();
        // All event ids go into one IN clause, so ids 4, 7 and 9 give "event_id IN (4,7,9)". With
        // no events the clause is "event_id IN ()", which SQLite accepts and which matches no
        // rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < events.size(); i3++) {
            sb.append(((PersistedEvent) events.get(i3)).id);
            if (i3 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');

        // Only event_id, name and value are selected, so getLong(0) and getString(1) and
        // getString(2) below follow that column order.
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped into a set per event id. A HashSet keeps no order, so metadata
                // may be attached in any order.
                Set metadataSet = (Set) hashMap.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet();
                    hashMap.put(eventId, metadataSet);
                }
                metadataSet.add(new EventMetadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed in finally so it is released even if reading a row throws.
            query.close();
        }
        // Each event with metadata is rebuilt through its builder and replaced in place with set,
        // keeping list order and size; events without metadata stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(persistedEvent.id)) {
                com.google.android.datatransport.runtime.EventInternal.Builder builder = persistedEvent.event.toBuilder();
                for (EventMetadata metadata : (Set<EventMetadata>) hashMap.get(persistedEvent.id)) {
                    builder.a(metadata.key, metadata.value);
                }
                listIterator.set(new PersistedEvent(persistedEvent.id, persistedEvent.transportContext, builder.f()));
            }
        }
        return events;
    }

    /**
     * Kind 9 delegates to parseReceipt; every other kind runs the same receipt scan for
     * ActivityScanInvoice.
     */
    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 9:
                parseReceipt(o);
                break;
            default: {
                RecognizedText result = (RecognizedText) o;
                ActivityScanInvoice activityScanInvoice = (ActivityScanInvoice) this.first;
                activityScanInvoice.getClass();
                // Same flattening as in parseReceipt: one single-line list per recognized line,
                // with the block's lines read under its monitor.
                ArrayList arrayList = new ArrayList();
                Iterator it = Collections.unmodifiableList(result.textBlocks).iterator();
                while (it.hasNext()) {
                    TextBlock block = (TextBlock) it.next();
                    List lines;


                    synchronized (block) {
                        lines = block.lines;
                    }
                    for (TextLine line : (List<TextLine>) lines) {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(line);
                        arrayList.add(arrayList2);
                    }
                }


                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ArrayList arrayList2 = (ArrayList) arrayList.get(i2);
                    for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                        ((TextLine) arrayList2.get(i3)).getClass();
                    }
                }


                // Same heading and amount patterns and the same top-to-bottom scan as
                // parseReceipt, stopping once both the receipt text and the total are known.
                Pattern compile = Pattern.compile("RECEIPT\\s?#");
                Pattern compile2 = Pattern.compile("\\$\\s?USD\\s?([0-9]+(\\.[0-9]{2})?)");
                String rcText = null;
                String total = null;


                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ArrayList arrayList2 = (ArrayList) arrayList.get(i2);
                    for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                        TextLine line = (TextLine) arrayList2.get(i3);
                        String text = line.getText();
                        if (compile.matcher(text).find()) {
                            if (i2 + 1 < arrayList.size()) {
                                ArrayList arrayList3 = (ArrayList) arrayList.get(i2 + 1);
                                if (!arrayList3.isEmpty()) {
                                    String nextText = ((TextLine) arrayList3.get(0)).getText();
                                    if (nextText.toUpperCase().contains("RC/")) {
                                        rcText = nextText;
                                    }
                                    if (!nextText.contains("RC/")) {
                                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                            ArrayList arrayList4 = (ArrayList) arrayList.get(i4);
                                            for (int i5 = 0; i5 < arrayList4.size(); i5++) {
                                                String candidate = ((TextLine) arrayList4.get(i5)).getText();
                                                if (candidate.toUpperCase().contains("RC/")) {
                                                    rcText = candidate;
                                                    break;
                                                }
                                            }
                                            if (rcText != null) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        } else {
                            Matcher matcher = compile2.matcher(text);
                            if (matcher.find()) {
                                total = matcher.group(1);
                            }
                            if (rcText != null && total != null) {
                                break;
                            }
                        }
                    }
                    if (rcText != null && total != null) {
                        break;
                    }
                }



                // Missing receipt text or total shows the not-found toast and returns without
                // opening a preview.
                if (rcText == null || total == null) {
                    Toast.makeText(activityScanInvoice, activityScanInvoice.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                    return;
                }


                // Map keys and values are built exactly as in parseReceipt, including the
                // fourth-slash-field rule and the image path from second.
                HashMap hashMap = new HashMap();
                rcText = rcText.toUpperCase().replace("RECEIPT #", "");
                hashMap.put(AppConstants.strings[244], rcText.trim().split("/").length > 3 ? rcText.trim().split("/")[3] : null);
                hashMap.put(AppConstants.strings[252], ((File) this.second).toString());
                hashMap.put(AppConstants.strings[255], rcText);
                hashMap.put(AppConstants.strings[256], total.replace("$ USD ", ""));
                // Unlike parseReceipt, this starts the preview for a result with request code 16,
                // so the invoice screen is called back when the preview closes.
                try {
                    Intent intent = new Intent(activityScanInvoice, ActivityPreview.class);
                    intent.putExtra("map", hashMap);
                    activityScanInvoice.startActivityForResult(intent, 16);
                    activityScanInvoice.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    // Kind 15: ClickHandler's booking-cancel confirmation.
    @Override
    public void execute() {
        // first is a JsonItemAdapter whose context must be ActivityYourBooking, and second is the
        // request parameter map already built by the caller. Loading is shown, then the request is
        // sent with a kind 6 MessageDialog wrapping a BookingResponseListener.
        ActivityYourBooking activityYourBooking = (ActivityYourBooking) ((JsonItemAdapter) this.first).context;
        activityYourBooking.getClass();
        String str = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[65];
        BookingResponseListener listener = new BookingResponseListener(activityYourBooking, 1);
        activityYourBooking.showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(activityYourBooking, 1, str, (HashMap) this.second, new MessageDialog(activityYourBooking, 6, listener));
    }

    /**
     * Passes the same payload to first and then to second; if first throws, second is not reached.
     */
    @Override
    public void forwardEvent(EventPayload o) {
        ((EventHandler) this.first).forwardEvent(o);
        ((EventHandler) this.second).forwardEvent(o);
    }

    /**
     * Kind 21 builds a LibraryVersion named by first, whose value is read from the Context
     * according to second's kind. Every other kind runs second's factory inside a trace section
     * named by first.
     */
    @Override
    public Object create(androidx.camera.core.impl.e container) {
        switch (kind) {
            case 21:
                Context context = (Context) container.get(Context.class);
                // The value stays empty when the information is unavailable on this device or API
                // level.
                String str2 = "";
                switch (((MessageRequestFactory) this.second).kind) {
                    case 1:
                        // Kind 1: the app's targetSdkVersion as a string.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str2 = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 2:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // Kind 2: minSdkVersion, which ApplicationInfo only exposes from API 24,
                        // so older devices report an empty string.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            str2 = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 3:
                        // Kind 3: the device type is checked in a fixed order (tv, then watch,
                        // then auto on API 23 and up, then embedded on API 26 and up), and the
                        // first matching feature wins.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                        } else if (Build.VERSION.SDK_INT >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                        }
                        break;
                    default:
                        // Any other kind: the installer package name, passed through
                        // FirebaseCommonRegistrar.a when one is recorded.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersion((String) this.first, str2);
            default:
                String str3 = (String) this.first;
                Component component = (Component) this.second;
                // endSection sits in finally, so the trace section is closed on this thread even
                // when the factory throws, keeping begin and end calls paired.
                try {
                    Trace.beginSection(str3);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Chooses the shader input format for the next frames: YUV only when the surface request uses
     * an HDR dynamic range and the transformation carries a camera transform, DEFAULT otherwise.
     */
    @Override
    public void applyInputFormat(TransformationInfo transformationInfo) {
        SurfaceProcessor processor = (SurfaceProcessor) this.first;
        processor.getClass();
        GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
        if (((SurfaceRequest) this.second).dynamicRange.isHdr() && transformationInfo.hasCameraTransform) {
            inputFormat = GLUtils.InputFormat.YUV;
        }
        GlRenderer renderer = processor.renderer;
        // The renderer must be initialized and this must run on its GL thread; these checks come
        // before any GL state is touched.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // The program is switched only when the format actually changes, so repeated calls with
        // the same format do no GL work.
        if (renderer.inputFormat != inputFormat) {
            renderer.inputFormat = inputFormat;
            renderer.useProgram(renderer.textureId);
        }
    }

    /**
     * Runs one step for the uploader and always returns null: kind 1 deletes sent events, and
     * every other kind records dropped-event counts.
     */
    @Override
    public Object flushPending() {
        switch (kind) {
            case 1: {
                Uploader uploader = (Uploader) this.first;
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.eventStore;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.second;
                // An empty id collection is skipped, so no DELETE with an empty id list is
                // compiled; otherwise all ids are removed in a single statement.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)).execute();
                }
                return null;
            }
            default:
                Uploader uploader2 = (Uploader) this.first;
                uploader2.getClass();
                // second maps a log source name to how many of its events were dropped. Each
                // Integer count is widened to long and recorded with the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    ((SQLiteEventStore) uploader2.metricsStore).recordLogEventDropped(count, reason, str);
                }
                return null;
        }
    }

    /**
     * Continuation for a deduplicated request. Under the deduplicator's lock it removes the entry
     * for the key in second, so the key no longer maps to this finished task. It then returns the
     * task itself, so the result passes through unchanged.
     */
    @Override
    public Object then(TaskSource task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
        String str = (String) this.second;
        synchronized (deduplicator) {
            ((ArrayMap) deduplicator.pendingRequests).remove(str);
            return task;
        }
    }

    /**
     * Forwards the callback to the t0_2 in second, passing first in place of the received reader:
     * a SafeImageReader for kind 25, a MessageDialog for every other kind.
     */
    @Override
    public void i(u0_2 reader) {
        switch (kind) {
            case 25:
                SafeImageReader safeImageReader = (SafeImageReader) this.first;
                safeImageReader.getClass();
                ((t0_2) this.second).i(safeImageReader);
                break;
            default:
                MessageDialog dialog = (MessageDialog) this.first;
                dialog.getClass();
                ((t0_2) this.second).i(dialog);
                break;
        }
    }

    // Kind 11 as a ResponseCallback: the reply goes to handleResult.
    @Override
    public void onResponse(String str) {
        handleResult(str);
    }

    // Kind 11: ActivityViewBooking's cancel result, reached through SharedCallback kind 5.
    public void handleResult(String str) {
        // second decides how much of the booking flow is closed, and first is the booking screen.
        // An empty reply, or any reply other than "0", shows the server-error dialog.
        Boolean bool = (Boolean) this.second;
        ActivityViewBooking activityViewBooking = (ActivityViewBooking) this.first;
        activityViewBooking.getClass();
        try {
            if (str.isEmpty()) {
                String string = activityViewBooking.getString(R.string.warning);
                String string2 = activityViewBooking.getString(R.string.ok);
                String string3 = activityViewBooking.getString(R.string.server_error);
                try {
                    new MessageDialog(activityViewBooking, string, string3, string2, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (str.equals("0")) {
                // Reply "0": four flow screens are always closed, three earlier ones as well when
                // the flag is true, and then this screen finishes with a fade.
                ActivityViewBooking.closeActivity(AppConstants.timeActivity);
                ActivityViewBooking.closeActivity(AppConstants.selectDateActivity);
                ActivityViewBooking.closeActivity(AppConstants.stationActivity);
                ActivityViewBooking.closeActivity(AppConstants.issueActivity);
                if (bool.booleanValue()) {
                    ActivityViewBooking.closeActivity(AppConstants.mileageActivity);
                    ActivityViewBooking.closeActivity(AppConstants.serviceActivity);
                    ActivityViewBooking.closeActivity(AppConstants.selectCarActivity);
                }
                try {
                    activityViewBooking.finish();
                    activityViewBooking.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e2) {
                    e2.getMessage();
                }
            } else {
                String string4 = activityViewBooking.getString(R.string.warning);
                String string5 = activityViewBooking.getString(R.string.ok);
                String string6 = activityViewBooking.getString(R.string.server_error);
                try {
                    new MessageDialog(activityViewBooking, string4, string6, string5, "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                } catch (Exception e3) {
                    e3.getMessage();
                }
            }
        } catch (Exception e4) {
            e4.getMessage();
        }
        // Every failure inside is caught, so hideLoading runs after each outcome and the loading
        // indicator never stays up.
        activityViewBooking.hideLoading();
    }

    /**
     * Ignores the completed task and its result, and calls a on first with the Intent in second.
     */
    @Override
    public void onComplete(TaskSource task) {
        ((EnhancedIntentService) this.first).a((Intent) this.second);
    }

    /**
     * Each branch starts asynchronous work that later resolves completer, and returns a label
     * string describing that work.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        switch (kind) {
            case 6: {
                // Kind 6: provides the Surface in second to the view's pending surface request; a
                // kind 2 ResultConsumer receives completer for the outcome.
                TextureSurfaceView view = (TextureSurfaceView) this.first;
                view.getClass();
                d0_2.a("TextureViewImpl");
                view.surfaceRequest.provideSurface((Surface) this.second, r0_2.a(), new ResultConsumer(2, completer));
                return "provideSurface[request=" + view.surfaceRequest + " surface=" + this.second + "]";
            }
            case 17: {
                // Kind 17: the flash start job gets the control, the AtomicReference from second
                // and completer, and runs on the executor from r0_2.c().
                FlashControl flashControl = (FlashControl) this.first;
                flashControl.getClass();
                r0_2.c().execute(new x0_2(flashControl, (AtomicReference) this.second, completer, 9));
                return "OnScreenFlashStart";
            }
            case 19: {
                // Kind 19: focus and metering are started on the control's own executor with the
                // MeteringAction from second.
                FocusMeteringControl meteringControl = (FocusMeteringControl) this.first;
                meteringControl.getClass();
                meteringControl.executor.execute(new x0_2(meteringControl, completer, (MeteringAction) this.second, 10));
                return "startFocusAndMetering";
            }
            case 24: {
                androidx.camera.core.CameraX cameraX = (androidx.camera.core.CameraX) this.first;
                cameraX.getClass();
                // Kind 24: the start time is read before scheduling and handed, together with the
                // invoice screen and the executor, to the CameraX init job.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ActivityScanInvoice activityScanInvoice = (ActivityScanInvoice) this.second;
                Executor executor = cameraX.d;
                executor.execute(new androidx.camera.core.a_2(1, elapsedRealtime, activityScanInvoice, cameraX, completer, executor));
                return "CameraX initInternal";
            }
            default:
                // Kind 26 and any other kind: completer is parked in the AtomicReference from
                // first so other code can resolve it later; the label includes the request's hash
                // code.
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                surfaceRequest.getClass();
                ((AtomicReference) this.first).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
        }
    }

    /**
     * Fixes kind 26 and stores the arguments crosswise, the request in second and the reference in
     * first, which is the layout attachCompleter's default branch expects.
     */
    public ConfirmAction(SurfaceRequest surfaceRequest, AtomicReference reference) {
        this.kind = 26;
        this.second = surfaceRequest;
        this.first = reference;
    }

    /**
     * Turns an input into the next future of a camera chain; each branch returns a future that is
     * either completed, failed or still running.
     */
    @Override
    public PendingResult apply(Object o) {
        switch (kind) {
            // Kind 5: second lists capture configs and must be non-empty, since only item 0 is
            // read. Quality and rotation fall back to 100 and 0 when x throws
            // IllegalArgumentException for an absent option.
            case 5: {
                Void unused = (Void) o;
                o1_2 owner = (o1_2) this.first;
                owner.getClass();
                ArrayList arrayList = (ArrayList) this.second;
                h1_2 config = ((e0_2) arrayList.get(0)).b;
                androidx.camera.core.impl.c option = e0_2.j;
                Object quality = 100;
                try {
                    quality = config.x(option);
                } catch (IllegalArgumentException e) {
                }
                Integer num = (Integer) quality;
                Objects.requireNonNull(num);
                h1_2 config2 = ((e0_2) arrayList.get(0)).b;
                androidx.camera.core.impl.c option2 = e0_2.i;
                Object rotation = 0;
                try {
                    rotation = config2.x(option2);
                } catch (IllegalArgumentException e2) {
                }
                Integer num2 = (Integer) rotation;
                Objects.requireNonNull(num2);
                ProcessingPipeline pipeline = ((ImageCaptureHost) ((com.google.android.material.textfield.i_2) owner.Z).Y).processingPipeline;
                // Without a processing pipeline, a failed future carrying the error is returned
                // instead of throwing. Otherwise a SnapshotResolver built from the pipeline's
                // processor, quality and rotation is run and its future made non-cancellable.
                if (pipeline == null) {
                    Exception exc = new Exception("Failed to take picture: pipeline is not ready.");
                    return new CompletedFuture(1, exc);
                }
                return FutureHelpers.nonCancellable(s_2.a(new SnapshotResolver((SurfaceProcessor) pipeline.processor, num, num2)));
            }
            case 16: {
                Void unused = (Void) o;
                androidx.camera.camera2.internal.m_2 session = (androidx.camera.camera2.internal.m_2) this.first;
                // Kind 16: calls a on the session and then on second before returning the
                // session's l future.
                session.a();
                ((v0_2) this.second).a();
                return session.l();
            }
            case 18: {
                FlashControl flashControl = (FlashControl) this.first;
                flashControl.getClass();
                // Kind 18: wraps the pending result in second in a TimeoutTask on the flash
                // executor with a limit of TimeUnit.SECONDS.toMillis(3), which is 3000 ms.
                long millis = TimeUnit.SECONDS.toMillis(3L);
                PendingResult pendingResult = (PendingResult) this.second;
                return s_2.a(new TimeoutTask(pendingResult, flashControl.executor, millis, 4));
            }
            default: {
                List list = (List) o;
                ((FormSubmitter) this.first).getClass();
                Objects.toString(list);
                d0_2.a("SyncCaptureSessionBase");
                // Default: o is the list of resolved surfaces, index-aligned with the
                // DeferrableSurface list in second. An empty list fails with
                // IllegalArgumentException. A null entry fails with SurfaceClosedException naming
                // the surface at the first null index, so [s0, null, s2] reports second.get(1).
                // Otherwise the list is returned as a completed future.
                if (list.isEmpty()) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unable to open capture session without surfaces");
                    return new CompletedFuture(1, illegalArgumentException);
                } else if (list.contains(null)) {
                    int indexOf = list.indexOf(null);
                    SurfaceClosedException surfaceClosedException = new SurfaceClosedException((DeferrableSurface) ((ArrayList) this.second).get(indexOf), "Surface closed");
                    return new CompletedFuture(1, surfaceClosedException);
                } else {
                    return FutureHelpers.completed(list);
                }
            }
        }
    }
}
