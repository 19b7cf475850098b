/*
 * Gathers many unrelated callbacks and helpers into one class: each instance carries a kind code
 * and two untyped slots, first and second, and the constructor used decides what those slots hold.
 * Interface methods such as onResponse, onComplete, onException and onErrorResponse switch on kind
 * and cast the slots to what that branch expects, so a caller must build an instance whose kind
 * and slot contents match the branch it will reach; a mismatch only shows up as a
 * ClassCastException at call time. Other methods ignore kind and simply assume their slot types:
 * screen network responses, camera output-size filtering and capture calls, decode-job listeners,
 * window-inset dispatch, a tag-keyed registry and task cleanup. The slots are public and mutable,
 * so some paths read or change objects that other code wired in.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.internal.i_2;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.o1_2;
import androidx.cardview.widget.CardView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.DataSource;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProduct;
import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;
import com.braretix.fordcambodia.android.activity.ActivitySelectDate;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;
import app.callback.RequestCallback;
import app.cameraid.CameraIdHolder;
import app.cameramanager.CameraProvider;
import app.common.Preconditions;
import app.dispatch5.ConfirmAction;
import device.DeviceQuirkHolder;
import app.executor.DefaultHandler;
import app.imagecapture.CaptureCallbacks;
import app.imagecapture.CaptureRequestState;
import app.imagecapture.HandleMessage;
import app.imagecapture.ImageCaptureFailure;
import app.imagecapture.RequestHolder;
import androidx.core.graphics.Insets;
import com.bumptech.glide.load.Key;
import app.load.CacheKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import fetcher.DataFetcher;
import app.load.DecodeJob;
import app.load.LoadListener;
import app.messaging.MessengerHelper;
import app.messaging.Options;
import app.messaging.ResultFilter;
import app.model.FetcherRunner;
import app.registry.RegistryEntry;
import app.session.CameraInfoHolder;
import app.session.CaptureCallbackAdapter;
import app.stack.StackTrimmer;
import app.task.TaskCompleteListener;
import tasks.TaskSource;
import app.task.TaskFailureListener;
import app.util.ResultMapper;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.DialogClickListener;
import app.util2.ResultRunnable;
import app.util2.SessionErrorListener;
import camera.capture.StackTraceLimiter;
import notification.ActivityBase;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared callback class; kind selects which role an instance plays and what first/second hold.
public class SharedCallback implements RequestCallback, TaskCompleteListener, ResultMapper, OnApplyWindowInsetsListener,
        StackTrimmer, TaskFailureListener, LoadListener, o1_2.OnImageSavedCallback {
   /**
    * Fixed at construction; each switch below dispatches on it, and a value with no case falls to
    * that switch's default or trailing code.
    */
   public final int kind;
   /**
    * Content depends on the constructor and kind. It is public because other code reads it, such
    * as the default branch of onResponse, which reads second from another instance.
    */
   public Object second;
   public Object first;



   @Override
   public void onResponse(String response) {
      // Kinds 0, 2, 3 and 4 drop any exception from parsing or from the handler and only then
      // clear the loading state, so the screen is released even when the body cannot be handled.
      switch(kind){
         case 0:
            SwipeRefreshLayout swipe = (SwipeRefreshLayout)first;
            ActivityProduct activityProduct = (ActivityProduct)second;
            try {
               // A body that fails the JSON check counts as a server error and gets a warning
               // dialog instead of a list.
               boolean isJson = ApiUtils.isValidJson(response);

               if (isJson) {
                  JSONArray jsonArray = new JSONArray(response);
                  int defaultIndex = ActivityProduct.DEFAULT_INDEX;
                  // Orientation 1 gives a vertical, non-reversed list. Each response builds a new
                  // adapter from the whole array, replacing any list shown earlier.
                  LinearLayoutManager layoutManager = new LinearLayoutManager(activityProduct, 1, false);
                  RecyclerView recyclerView = activityProduct.findViewById(R.id.recycle);
                  JsonItemAdapter adapter = new JsonItemAdapter(activityProduct, jsonArray, 11);
                  recyclerView.setLayoutManager(layoutManager);
                  recyclerView.setAdapter(adapter);
               } else {
                  String sConfirm = activityProduct.getString(R.string.ok);
                  String sContent = activityProduct.getString(R.string.server_error);
                  String sTitle = activityProduct.getString(R.string.warning);
                  ApiUtils.showConfirmDialog(activityProduct, sTitle, sConfirm, sContent);
               }
            } catch (Exception e) {
              // This also drops the JSONException raised when the body is valid JSON but is an
              // object rather than an array. In that case the list is left as it was.
              e.getMessage();
            }
            swipe.setRefreshing(false);
            return;
         case 3:
            com.google.android.material.textfield.i_2 mileageHandler = (com.google.android.material.textfield.i_2)first;
            ActivitySelectMileage activitySelectMileage = (ActivitySelectMileage)second;
            try {
               // The response is handed to the object in first. Whatever that call throws is
               // dropped here, and hideLoading still runs after it.
               mileageHandler.j(response);
            } catch (Exception e) {
               e.getMessage();
            }
            activitySelectMileage.hideLoading();
            return;
         case 2:
            DateResponseHandler dateHandler = (DateResponseHandler)first;
            ActivitySelectDate activitySelectDate = (ActivitySelectDate)second;
            try {
               dateHandler.onResponse(response);
            } catch (Exception e) {
               e.getMessage();
            }
            activitySelectDate.hideLoading();
            return;
         case 4:
            ResponseCallback timeHandler = (ResponseCallback)first;
            ActivitySelectTime activitySelectTime = (ActivitySelectTime)second;
            try {
               timeHandler.onResponse(response);
            } catch (Exception e) {
               e.getMessage();
            }
            activitySelectTime.hideLoading();


            return;
         case 5:

            // Kind 5 has no loading state to clear, and the action in first gets the raw body.
            ConfirmAction confirmAction = (ConfirmAction)first;
            try {
               confirmAction.onResponse(response);
            } catch (Exception e) {
               e.getMessage();
            }
            return;
         default:
            // Kinds without a case above need a Context in first. They expect a JSON object whose
            // fields are saved to two encrypted files before the chained error is forwarded.
            Context context = (Context)first;
            try {
               if (ApiUtils.isValidJson(response)) {

                  JSONObject jObj= new JSONObject(response);

                  // The first file stores a prefix string, a space and one field of the body. The
                  // second uses the same constant as both file name and JSON key. A missing field
                  // makes getString throw, which skips the remaining save and the forward.
                  ApiUtils.saveEncryptedFile(context, AppConstants.strings[4], AppConstants.strings[3] + " " + jObj.getString(AppConstants.strings[135]));
                  ApiUtils.saveEncryptedFile(context, AppConstants.strings[137], jObj.getString(AppConstants.strings[137]));

                  // This chain must be wired by the caller: second holds an SharedCallback whose
                  // first is the VolleyError and whose second is a MessageDialog. A broken link
                  // throws inside the try, and the error is then not forwarded.
                  SharedCallback pending = (SharedCallback)this.second;
                  MessageDialog dialog = (MessageDialog)pending.second;
                  SessionErrorListener sessionErrorListener = (SessionErrorListener)dialog.second;
                  sessionErrorListener.callback.onErrorResponse(((VolleyError)pending.first));

               } else {

                  String sContent = context.getString(R.string.server_error);
                  String sConfirm = context.getString(R.string.ok);
                  String sTitle = context.getString(R.string.warning);

                  ApiUtils.showConfirmDialog(context, sTitle, sConfirm, sContent);

               }
            } catch (Exception e) {
               e.getMessage();
            }
            return;
      }
   }

   /**
    * Starts from a copy of the supported sizes, so the input array is not changed. It adds sizes
    * for one device when the quirk in first is present, then removes the problematic sizes chosen
    * by the camera id string held in second and the image format. The result can be empty, which
    * is only logged.
    */
   public Size[] filterExcludedSizes(Size[] sizes, int imageFormat) {
      List<Size> resultList = new ArrayList<>(Arrays.asList(sizes));
      if (((ExtraSupportedOutputSizeQuirk)this.first) != null) {
         // Extra sizes are added only when the format is 34 and both the brand and the model
         // match, compared without regard to case. On any other device the empty array adds
         // nothing.
         Size[] extraSupportedSizes = imageFormat == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL) ? new Size[]{new Size(1440, 1080), new Size(960, 720)} : new Size[0];
         if (extraSupportedSizes.length > 0) {
            resultList.addAll(Arrays.asList(extraSupportedSizes));
         }
      }

      // The string compared with "0" and "1" below is read from the object in second, which the
      // String constructor builds from its camera id.
      kotlinx.coroutines.internal.t_2 sizeContainer = (kotlinx.coroutines.internal.t_2)this.second;
      List<Size> problematicSizes;
      // With no excluded-size quirk registered for this device, nothing is removed.
      if ((ExcludedSupportedSizesQuirk)DeviceQuirkHolder.quirks.get(ExcludedSupportedSizesQuirk.class) == null) {
         problematicSizes = new ArrayList<>();
      } else {
         String cameraId = sizeContainer.b;
         String brand = Build.BRAND;
         // The device checks run in order, and the first match decides the list. A matched device
         // whose camera id or format falls outside its rule gets an empty list, so nothing is
         // removed.
         if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
            problematicSizes = new ArrayList<>();
            if (cameraId.equals("0") && imageFormat == 256) {
               problematicSizes.add(new Size(4160, 3120));
               problematicSizes.add(new Size(4000, 3000));
            }
         } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
            problematicSizes = new ArrayList<>();
            if (cameraId.equals("0") && imageFormat == 256) {
               problematicSizes.add(new Size(4160, 3120));
               problematicSizes.add(new Size(4000, 3000));
            }
         } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
            problematicSizes = new ArrayList<>();
            if (cameraId.equals("0") && (imageFormat == 34 || imageFormat == 35)) {
               problematicSizes.add(new Size(720, 720));
               problematicSizes.add(new Size(400, 400));
            }
         } else if (ExcludedSupportedSizesQuirk.c()) {
            problematicSizes = new ArrayList<>();
            // For camera "0", format 34 removes eight sizes and format 35 seven; the only
            // difference is 4128x3096. Any other format on that camera removes nothing.
            if (cameraId.equals("0")) {
               if (imageFormat == 34) {
                  problematicSizes.add(new Size(4128, 3096));
                  problematicSizes.add(new Size(4128, 2322));
                  problematicSizes.add(new Size(3088, 3088));
                  problematicSizes.add(new Size(3264, 2448));
                  problematicSizes.add(new Size(3264, 1836));
                  problematicSizes.add(new Size(2048, 1536));
                  problematicSizes.add(new Size(2048, 1152));
                  problematicSizes.add(new Size(1920, 1080));
               } else if (imageFormat == 35) {
                  problematicSizes.add(new Size(4128, 2322));
                  problematicSizes.add(new Size(3088, 3088));
                  problematicSizes.add(new Size(3264, 2448));
                  problematicSizes.add(new Size(3264, 1836));
                  problematicSizes.add(new Size(2048, 1536));
                  problematicSizes.add(new Size(2048, 1152));
                  problematicSizes.add(new Size(1920, 1080));
               }
            } else if (cameraId.equals("1") && (imageFormat == 34 || imageFormat == 35)) {
               problematicSizes.add(new Size(3264, 2448));
               problematicSizes.add(new Size(3264, 1836));
               problematicSizes.add(new Size(2448, 2448));
               problematicSizes.add(new Size(1920, 1920));
               problematicSizes.add(new Size(2048, 1536));
               problematicSizes.add(new Size(2048, 1152));
               problematicSizes.add(new Size(1920, 1080));
            }
         } else if (ExcludedSupportedSizesQuirk.b()) {
            problematicSizes = new ArrayList<>();
            // Unlike the branch above, format 35 on camera "0" removes only the three smallest
            // sizes of the list.
            if (cameraId.equals("0")) {
               if (imageFormat == 34) {
                  problematicSizes.add(new Size(4128, 3096));
                  problematicSizes.add(new Size(4128, 2322));
                  problematicSizes.add(new Size(3088, 3088));
                  problematicSizes.add(new Size(3264, 2448));
                  problematicSizes.add(new Size(3264, 1836));
                  problematicSizes.add(new Size(2048, 1536));
                  problematicSizes.add(new Size(2048, 1152));
                  problematicSizes.add(new Size(1920, 1080));
               } else if (imageFormat == 35) {
                  problematicSizes.add(new Size(2048, 1536));
                  problematicSizes.add(new Size(2048, 1152));
                  problematicSizes.add(new Size(1920, 1080));
               }
            } else if (cameraId.equals("1") && (imageFormat == 34 || imageFormat == 35)) {
               problematicSizes.add(new Size(2576, 1932));
               problematicSizes.add(new Size(2560, 1440));
               problematicSizes.add(new Size(1920, 1920));
               problematicSizes.add(new Size(2048, 1536));
               problematicSizes.add(new Size(2048, 1152));
               problematicSizes.add(new Size(1920, 1080));
            }
         } else if ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
            problematicSizes = new ArrayList<>();
            if (cameraId.equals("0") && imageFormat == 256) {
               problematicSizes.add(new Size(9280, 6944));
            }
         } else {
            // A device that has the quirk but matches no rule logs a message and removes nothing.
            // The list from emptyList is immutable, but it is only read from here on.
            com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2.g("ExcludedSupportedSizesQuirk",
                    "Cannot retrieve list of supported sizes to exclude on this device.");
            problematicSizes = Collections.emptyList();
         }
      }
      // removeAll uses Size.equals, so only exact width and height pairs are dropped, along with
      // every duplicate of them. For example, input [4000x3000, 1920x1080] at format 256 on camera
      // "0" of a matching device leaves [1920x1080].
      if (!problematicSizes.isEmpty()) {
         resultList.removeAll(problematicSizes);
      }

      // The empty result is still returned, so callers must cope with a zero-length array.
      if (resultList.isEmpty()) {
         com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2.g("OutputSizesCorrector",
                 "Sizes array becomes empty after excluding problematic output sizes.");
      }

      return (Size[])resultList.toArray(new Size[0]);
   }

   @Override
   public void onComplete(Object o) {
      // The cast accepts only null or a Void, and the value is never used.
      Void void_ = (Void)o;
      switch(kind){
         case 8:
            // Removes the finished session in first from the l0 collection of the object in
            // second, then may close i0 once no sessions remain.
            androidx.camera.camera2.internal.m_2 releasedSession = (androidx.camera.camera2.internal.m_2)first;
            i_2 camera = (i_2)second;
            camera.l0.remove(releasedSession);
            int ordinal = camera.c0.ordinal();
            // Ordinals 1 and 4 go straight to the close check. Ordinal 5, and ordinal 6 when j0_3
            // is nonzero, log a message first. Every other ordinal returns without closing.
            if (ordinal != 1 && ordinal != 4) {
               if (ordinal != 5 && (ordinal != 6 || camera.j0_3 == 0)) {
                  return;
               }
               camera.u("Camera reopen required. Checking if the current camera can be closed safely.");
            }
            // Closing waits for the last session to go. Nulling i0 afterwards means a later
            // completion finds nothing to close a second time.
            if (camera.l0.isEmpty()) {
               if (camera.i0 != null) {
                  camera.u("closing camera");
                  camera.i0.close();
                  camera.i0 = null;
               }
            }
            return;
         case 10:
            // Kind 10 releases both objects on completion, whatever the result; its failure path
            // in onException throws instead.
            Surface surface = (Surface)this.first;
            SurfaceTexture surfaceTexture = (SurfaceTexture)this.second;
            surface.release();
            surfaceTexture.release();
            return;
         // Kind 26 does nothing on success; its cleanup runs in onException.
         case 26:
            return;
         // Any other kind needs a HandleMessage in second and reports its request as done.
         default:
            ((HandleMessage)this.second).first.onRequestDone();
      }
   }

   private final void ignoreError(Throwable throwable) {
   }

   @Override
   public void onFailure(Exception exception) {
      // The failure is reported only while the runner in first is still the job's current runner.
      // A stale runner, or a job with no runner, is ignored, so an old fetch cannot fail a newer
      // load.
      DecodeJob job = (DecodeJob)this.second;
      FetcherRunner runner = (FetcherRunner)this.first;

      if (job.currentRunner != null && job.currentRunner == runner) {
         CacheKey currentKey = job.currentKey;
         DataFetcher fetcher = runner.fetcher;
         DataSource dataSource = fetcher.getDataSource();
         job.callback.onLoadFailed(currentKey, exception, fetcher, dataSource);
      }
   }

   @Override
   public void onResult(Object data) {
      DecodeJob job = (DecodeJob)this.second;
      FetcherRunner runner = (FetcherRunner)this.first;
      if (job.currentRunner != null && job.currentRunner == runner) {
         DiskCacheStrategy strategy = job.helper.cacheStrategy;
         // Non-null data whose source the strategy may cache is stored on the job, and the job is
         // rescheduled. Null data, or data that may not be cached, goes straight to the callback
         // together with the runner's key.
         if (data != null && strategy.isDataCacheable(runner.fetcher.getDataSource())) {
            job.cachedResult = data;
            job.callback.reschedule();
         } else {

            Key sourceKey = runner.key;
            DataFetcher fetcher = runner.fetcher;

            DataSource dataSource = fetcher.getDataSource();
            CacheKey currentKey = job.currentKey;
            job.callback.onDataFetcherReady(sourceKey, data, fetcher, dataSource, currentKey);
         }
      }
   }

   /**
    * Wraps captureCallback with b, then issues the burst on the session in first, using the
    * Handler kept in the value field of second. Returns the sequence id from captureBurst. Checked
    * exceptions such as CameraAccessException pass through sneakyThrow unchanged, even though the
    * signature declares none.
    */
   public int captureBurst2(ArrayList list, androidx.camera.core.impl.utils.executor.b_2 b, CameraCaptureSession.CaptureCallback captureCallback) {
      try {
         CaptureCallbackAdapter callback = new CaptureCallbackAdapter(b, captureCallback);
         CameraCaptureSession session = (CameraCaptureSession)this.first;
         return session.captureBurst(list, callback, (Handler)((ActivityBase)this.second).value);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
      if (stackTrace.length <= 1024) {
         return stackTrace;
      } else {
         StackTrimmer[] trimmers = (StackTrimmer[])this.first;
         StackTraceElement[] trimmed = stackTrace;
         int index = 0;

         StackTrimmer trimmer;
         while(index < 1) {
            trimmer = trimmers[index];
            if (trimmed.length <= 1024) {
               break;
            }

            trimmed = trimmer.trimStackTrace(stackTrace);
            ++index;
         }

         if (trimmed.length > 1024) {
            StackTraceLimiter limiter = (StackTraceLimiter)this.second;
            return limiter.trimStackTrace(trimmed);
         } else {
            return trimmed;
         }
      }
   }

   /**
    * Records the tag in first, then returns the list stored under it in second, creating an empty
    * one the first time. The returned list is the stored one, so changes to it show up in later
    * findRegisteredSubtypes calls. Shares the instance lock with that method.
    */
   public synchronized List getOrCreateList(String tag){
      // The linear contains check keeps the tags in the order they were first seen, with no
      // duplicates.
      if (!((ArrayList)this.first).contains(tag)) ((ArrayList)this.first).add(tag);
      List list = ((List)((HashMap)this.second).get(tag));
      if (list == null) {
         list = new ArrayList();
         ((HashMap)this.second).put(tag, list);
      }
      return list;

   }

   @Override
   public Object unwrapMessengerResult(TaskSource task) {
      MessengerHelper helper = (MessengerHelper)this.first;
      if (task.isSuccessful()) {
         Bundle bundle = (Bundle)task.getResult();
         if (bundle != null && bundle.containsKey("google.messenger")) {
            return helper.send((Bundle)this.second).continueWith(ResultFilter.ALL, Options.SUCCESS);
         }
      }

      return task;
   }

   /**
    * Walks the tags in registration order and collects each entry's target class when cls is a
    * subtype of the entry's source and the target is a subtype of cls2. Targets already collected
    * are skipped. For example, an entry from Object to String matches cls String with cls2
    * CharSequence. A tag with no list in second is skipped.
    */
   public synchronized ArrayList findRegisteredSubtypes(Class cls, Class cls2) {
      ArrayList arrayList = new ArrayList();
      Iterator it = ((ArrayList) this.first).iterator();
      while (it.hasNext()) {
         List list = (List) ((HashMap) this.second).get((String) it.next());
         if (list != null) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
               RegistryEntry entry = (RegistryEntry) it2.next();
               if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.targetClass) && !arrayList.contains(entry.targetClass)) {
                  arrayList.add(entry.targetClass);
               }
            }
         }
      }
      return arrayList;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);
      if (applied.isConsumed()) {
         return applied;
      }
      // The same Rect is reused on every call. Each side starts at the pager's unconsumed inset
      // and ends as the smallest value any child leaves. For example, a top of 24 with children
      // returning 0 and 24 ends at 0.
      Rect boundingRect = (Rect) this.first;
      boundingRect.left = applied.getSystemWindowInsetLeft();
      boundingRect.top = applied.getSystemWindowInsetTop();
      boundingRect.right = applied.getSystemWindowInsetRight();
      boundingRect.bottom = applied.getSystemWindowInsetBottom();

      ViewPager comp = (ViewPager) this.second;
      for (int i = 0; i < comp.getChildCount(); i++) {
         // Each child receives the full insets, not what a sibling left, so one child consuming a
         // side does not hide it from the others.
         WindowInsetsCompat compat = ViewCompat.dispatchApplyWindowInsets(comp.getChildAt(i), applied);
         boundingRect.left = Math.min(compat.getSystemWindowInsetLeft(), boundingRect.left);
         boundingRect.top = Math.min(compat.getSystemWindowInsetTop(), boundingRect.top);
         boundingRect.right = Math.min(compat.getSystemWindowInsetRight(), boundingRect.right);
         boundingRect.bottom = Math.min(compat.getSystemWindowInsetBottom(), boundingRect.bottom);
      }

      // The returned insets keep only what every child left unconsumed.
      return applied.replaceSystemWindowInsets(boundingRect.left, boundingRect.top, boundingRect.right, boundingRect.bottom);
   }

   public String getStringByName(String name) {
      // Looks the name up as a string resource in the package name held in second. getIdentifier
      // gives 0 for an unknown name, which becomes null rather than an exception.
      int identifier = ((Resources)this.first).getIdentifier(name, "string", (String)this.second);
      return identifier == 0 ? null : ((Resources)this.first).getString(identifier);
   }

   /**
    * Reads the whole body as text and closes the source whether or not the read fails. It then
    * posts the text to the UI thread of the activity in first, with 0 for HTTP 200 and 1 for any
    * other code, including other 2xx codes.
    */
   public void handleResponseBody(okhttp3.Response response) {
      okhttp3.ResponseBody responseBody = response.body();
      BufferedSource source = responseBody.source();
      String responseText;

      try {
         // The charset comes from the Content-Type header when it names a supported one. A missing
         // header, a missing charset parameter or an unknown name falls back to UTF-8, since the
         // IllegalArgumentException from forName is swallowed.
         okhttp3.MediaType contentType = responseBody.contentType();

         Charset charset;
         if (contentType != null) {

            charset = kotlin.text.Charsets.UTF_8;

            try {
               String charsetName = contentType.charset() != null ? contentType.charset().name() : null;

               if (charsetName != null) {
                  charset = Charset.forName(charsetName);
               }
            } catch (IllegalArgumentException ignored) {
            }
            if (charset == null) {
               charset = kotlin.text.Charsets.UTF_8;
            }
         } else {
            charset = kotlin.text.Charsets.UTF_8;
         }
         // bomAwareCharset lets a byte-order mark at the start of the body override the chosen
         // charset.
         responseText = source.readString(okhttp3.internal.Util.bomAwareCharset(source, charset));
      } catch (Throwable thrown) {

         // closeFinally adds any failure in closing to the read failure as a suppressed exception,
         // and then the read failure is rethrown.
         kotlin.io.CloseableKt.closeFinally(source, thrown);
         throw sneakyThrow(thrown);
      }
      // On success the source is closed with no cause, so a failure in closing propagates to the
      // caller.
      kotlin.io.CloseableKt.closeFinally(source, null);

      ActivityBase registry = (ActivityBase)this.second;
      if (response.code() == 200) {
         ((Activity)this.first).runOnUiThread(new ResultRunnable(registry, responseText, 0));

      } else {
         ((Activity)this.first).runOnUiThread(new ResultRunnable(registry, responseText, 1));
      }
   }

   /**
    * CardView stores the raw padding and applies each side with its shadow inset added, read back
    * here from the padding it set. For example, left 8 with a shadow inset of 4 applies 12.
    */
   public void setContentPadding(int left, int top, int right, int bottom) {
      CardView cardView = (CardView)this.second;
      cardView.setContentPadding(left, top, right, bottom);
      Rect contentPaddingRect = new Rect(cardView.getPaddingLeft() - left, cardView.getPaddingTop() - top, cardView.getPaddingRight() - right, cardView.getPaddingBottom() - bottom);
      int left2 = left + contentPaddingRect.left;
      int top2 = top + contentPaddingRect.top;
      int right2 = right + contentPaddingRect.right;
      int bottom2 = bottom + contentPaddingRect.bottom;
      cardView.setPadding(left2, top2, right2, bottom2);
   }

   /**
    * Kind 1: ActivityScanInvoice's capture was written to the file in first. The photo goes to text
    * recognition; the receipt reader (ConfirmAction; any kind but 9 reads a capture) opens the
    * preview from the text it finds, and a photo that cannot be read shows "not found".
    */
   @Override
   public void onImageSaved(o1_2.OutputFileResults outputFileResults) {
      final ActivityScanInvoice invoice = (ActivityScanInvoice)this.second;
      File photo = (File)this.first;
      try {
         // fromFilePath throws if the saved file cannot be read. That path shows the not-found
         // toast through runOnUiThread.
         com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromFilePath(invoice, Uri.fromFile(photo));
         // Both listeners run on the main executor, so the preview launch and the toast both
         // happen on the UI thread.
         com.google.mlkit.vision.text.TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                 .addOnSuccessListener(androidx.core.content.ContextCompat.getMainExecutor(invoice), new ConfirmAction(invoice, 10, photo))
                 .addOnFailureListener(androidx.core.content.ContextCompat.getMainExecutor(invoice), failure -> showNotFound(invoice));
      } catch (Exception e) {
         e.getMessage();
         invoice.runOnUiThread(() -> showNotFound(invoice));
      }
   }

   /**
    * Toast needs a thread with a Looper, and both callers post to the main thread.
    */
   private static void showNotFound(Activity activity) {
      android.widget.Toast.makeText(activity, activity.getString(R.string.not_found), android.widget.Toast.LENGTH_SHORT).show();
   }

   // Kind 1: the capture failed; the screen stays so the user can try again.
   @Override
   public void onError(ImageCaptureException exception) {
      exception.getMessage();
   }

   @Override
   public void onException(Throwable throwable) {
      // Kinds 10, 8 and 26 are handled in the switch. Any other kind takes the capture-failure
      // path below, which needs a MessageDialog in first and a HandleMessage in second.
      switch (kind){
         case 10:
            // Kind 10 treats any failure as impossible and throws, wrapping the cause.
            throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
         case 8:

            // Kind 8 ignores failures; its cleanup happens in onComplete on success.
            return;
         case 26:
            com.google.android.gms.internal.mlkit_vision_document_scanner.o0_2.a();
            androidx.camera.core.impl.e node = (androidx.camera.core.impl.e)this.second;
            RequestHolder current = (RequestHolder)node.Z;
            RequestHolder req = (RequestHolder)this.first;
            // This is an identity check against the node's Z field. A request that Z no longer
            // holds leaves the node untouched, so a late failure cannot clear a newer request.
            if (req == current) {
               com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2.g("CaptureNode",
                       "request aborted, id=" + ((RequestHolder)node.Z).id);
               MessageDialog pendingDialog = (MessageDialog)node.Y;
               if (pendingDialog != null) {
                  pendingDialog.second = null;
               }

               node.Z = null;
            }

            return;
      }




      MessageDialog msg = (MessageDialog)first;
      // A request already marked completed is not reported a second time.
      if (((CaptureRequestState)msg.second).completed) {
         return;
      }

      // The failure is tagged with the value that a() returns on the first element of the dialog's
      // list. An empty list throws IndexOutOfBoundsException here.
      int find = ((androidx.camera.core.impl.e0_2)((ArrayList)msg.first).get(0)).a();

      HandleMessage hand = (HandleMessage)this.second;
      androidx.camera.core.impl.e callbacksHolder = hand.second;
      // Any other throwable is wrapped with a fixed code and message, so the error listener always
      // receives an ImageCaptureException.
      ImageCaptureFailure failure = new ImageCaptureFailure(find, throwable instanceof ImageCaptureException ? (ImageCaptureException)throwable : new ImageCaptureException(2, "Failed to submit capture request", throwable));
      com.google.android.gms.internal.mlkit_vision_document_scanner.o0_2.a();
      ((CaptureCallbacks)callbacksHolder.Y).errorListener.accept(failure);

      // The request is marked done only after the error listener has run.
      hand.first.onRequestDone();
   }

   /**
    * Cases 2 to 5 show the same warning dialog and call hideLoading outside the try. The
    * screen is released even if the dialog fails.
    */
   @Override
   public void onErrorResponse(VolleyError error) {
      switch(kind){

         // Kind 0 reloads the products instead of showing a dialog, then stops the refresh
         // spinner.
         case 0:
            error.getMessage();
            int defaultIndex = ActivityProduct.DEFAULT_INDEX;

            ActivityProduct activityProduct = (ActivityProduct)second;
            activityProduct.loadProducts();
            ((SwipeRefreshLayout)first).setRefreshing(false);


            return;
         case 3:
            error.getMessage();
            ActivitySelectMileage mileage = (ActivitySelectMileage)this.second;
            String mileageError = mileage.getString(R.string.server_error);
            String mileageOk = mileage.getString(R.string.ok);
            String mileageTitle = mileage.getString(R.string.warning);



            try {
               MessageDialog msgDialog = new MessageDialog(mileage, mileageTitle, mileageError, mileageOk, "",
                       new DialogClickListener(0),  new DialogClickListener(1));
               msgDialog.showDialog();


            } catch (Exception e) {
               e.getMessage();
            }

            mileage.hideLoading();

            return;
         case 2:
            error.getMessage();
            ActivitySelectDate date = (ActivitySelectDate)this.second;
            String dateError = date.getString(R.string.server_error);
            String dateOk = date.getString(R.string.ok);
            String dateTitle = date.getString(R.string.warning);

            try {
               MessageDialog msgDialog = new MessageDialog(date, dateTitle, dateError, dateOk, "",
                       new DialogClickListener(0),  new DialogClickListener(1));
               msgDialog.showDialog();

            } catch (Exception e) {
               e.getMessage();

            }

            date.hideLoading();
            return;
         case 4:
            error.getMessage();
            ActivitySelectTime time = (ActivitySelectTime)this.second;
            String timeOk = time.getString(R.string.ok);
            String timeError = time.getString(R.string.server_error);
            String timeTitle = time.getString(R.string.warning);

            try {
               MessageDialog msgDialog = new MessageDialog(time, timeTitle, timeError, timeOk, "",
                       new DialogClickListener(0),new DialogClickListener(1) );
               msgDialog.showDialog();
            } catch (Exception e3) {
               e3.getMessage();
            }
            time.hideLoading();
            return;
         case 5:
            error.getMessage();
            // Here kind 5 casts second to the booking screen, while in onResponse kind 5 uses only
            // first.
            ActivityViewBooking booking = (ActivityViewBooking)this.second;
            String bookingOk = booking.getString(R.string.ok);
            String bookingError = booking.getString(R.string.server_error);
            String bookingTitle = booking.getString(R.string.warning);

            try {
               MessageDialog msgDialog = new MessageDialog(booking, bookingTitle, bookingError, bookingOk, "",
                       new DialogClickListener(0),  new DialogClickListener(1));
               msgDialog.showDialog();


            } catch (Exception e4) {
               e4.getMessage();
            }
            booking.hideLoading();
            return;
      }

      // Kinds without a case here only read the message, so the error goes no further.
      error.getMessage();
   }

   /**
    * Wraps the callback the same way as captureBurst2, but starts a repeating request that keeps
    * running until it is replaced or stopped. Returns its sequence id and rethrows checked
    * exceptions undeclared.
    */
   public int setRepeating(CaptureRequest captureRequest, androidx.camera.core.impl.utils.executor.b_2 b, CameraCaptureSession.CaptureCallback captureCallback) {
          try {
             CaptureCallbackAdapter callback = new CaptureCallbackAdapter(b, captureCallback);
             CameraCaptureSession session = (CameraCaptureSession)this.first;
             return session.setRepeatingRequest(captureRequest, callback, (Handler)((ActivityBase)this.second).value);
          } catch (Throwable thrown) {
             throw sneakyThrow(thrown);
          }

   }

   /**
    * Copies both maps, each under its own lock, and then works only on the copies, so the
    * completers are failed without holding either lock. A key in the second map with a true value,
    * or every key when isSessionFailed is set, gets an ApiException built from status.
    */
   public void failPendingCallbacks(boolean isSessionFailed, Status status) {
      HashMap keyset;
      HashMap callbacks;

      // Locking on the map object is the lock that Collections.synchronizedMap uses for compound
      // access. The kind 15 constructor puts such maps in both slots.
      synchronized ((Map)this.first) {
         Map map = (Map)this.first;
         callbacks = new HashMap(map);
      }

      synchronized ((Map)this.second) {
         Map map = (Map)this.second;
         keyset = new HashMap(map);
      }



      Iterator entries = callbacks.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         if (isSessionFailed || ((Boolean)entry.getValue()).booleanValue()) {
            // keys of this map can never be failed through this path
            throw new ClassCastException();
         }
      }

      entries = keyset.entrySet().iterator();

      while(true) {
         Map.Entry completerEntry;
         do {
            if (!entries.hasNext()) {
               return;
            }

            completerEntry = (Map.Entry)entries.next();
         } while(!isSessionFailed && !(Boolean)completerEntry.getValue());

         TaskSource completer = (TaskSource)completerEntry.getKey();
         completer.setException(new ApiException(status));
      }
   }

   @Override
   public String toString() {
      // Kind 6 prints its two Insets as the lower and upper bounds. Every other kind uses the
      // default from Object.
      switch(this.kind) {
         case 6:
            StringBuilder builder = new StringBuilder("Bounds{lower=");
            builder.append((Insets) first);
            builder.append(" upper=");
            builder.append((Insets) second);
            builder.append("}");
            return builder.toString();
      }
      return super.toString();
   }









   @Override
   public void removeListener(TaskSource task) {
      TaskSource o = (TaskSource)this.first;
      TaskSource g = (TaskSource)this.second;
      // Takes the lock of the task in first before removing the listener in second, so the removal
      // does not race with other access to that list under the same lock.
      synchronized (o.lock) {
         o.listeners.remove(g);
      }
   }

   /**
    * Kind 15 gets two synchronized maps with weak keys, whose entries go once their keys are no
    * longer reachable. Kind 25 leaves both slots null. Any other kind gets an empty list and map,
    * the shape that getOrCreateList and findRegisteredSubtypes need.
    */
   public SharedCallback(int kind) {
      this.kind = kind;
      switch (kind) {
         case 15:
            this.first = Collections.synchronizedMap(new WeakHashMap());
            this.second = Collections.synchronizedMap(new WeakHashMap());
            return;

         case 25:
            return;



      }
      this.first = new ArrayList();
      this.second = new HashMap();
   }

   /**
    * Kind 24: first holds the trimmers that trimStackTrace tries before the limiter in second.
    */
   public SharedCallback(StackTrimmer[] trimmers) {
      this.kind = 24;
      this.first = trimmers;
      this.second = new StackTraceLimiter(2);
   }

   /**
    * Kind 12: the session and the holder of the Handler that captureBurst2 and setRepeating pass
    * to it.
    */
   public SharedCallback(CameraCaptureSession session, ActivityBase handlerHolder){
      this.kind = 12;
      this.first = session;
      this.second = handlerHolder;
   }

   /**
    * Kind 19: the quirk lookup may give null on a device without it, and filterExcludedSizes
    * checks for that before adding sizes.
    */
   public SharedCallback(String cameraId) {
      this.kind = 19;
      this.first = (ExtraSupportedOutputSizeQuirk)DeviceQuirkHolder.quirks.get(ExtraSupportedOutputSizeQuirk.class);
      this.second = new kotlinx.coroutines.internal.t_2(cameraId, 2);
   }

   /**
    * Kind 9: builds one info holder per id, in the set's iteration order, and all of them share
    * the holder in second. A provider that is not a CameraProvider is replaced by one made from
    * the context. Because the ids come from a set, no map key is overwritten.
    */
   public SharedCallback(Context f, Object provider, LinkedHashSet cameraIds) throws CameraUnavailableException {
      this.kind = 9;
      CameraIdHolder idHolder = new CameraIdHolder(11);
      this.first = new HashMap();
      this.second = idHolder;

      CameraProvider cameraProvider = provider instanceof CameraProvider ? (CameraProvider)provider : CameraProvider.from(f, DefaultHandler.getInstance());
      Iterator it = cameraIds.iterator();

      while(it.hasNext()) {
         String cameraId = (String)it.next();
         CameraInfoHolder box = new CameraInfoHolder(f, cameraId, cameraProvider, (CameraIdHolder)this.second);
         ((HashMap)this.first).put(cameraId, box);
      }

   }

   public SharedCallback(Handler handler) {
      this.kind = 13;
      this.first = new HashMap();
      this.second = handler;
   }

   /**
    * Kind 20, used by onApplyWindowInsets: the Rect is created once and reused on every pass.
    */
   public SharedCallback(ViewPager pager) {
      this.kind = 20;
      this.second = pager;
      this.first = new Rect();
   }

   /**
    * General form for any kind that needs both slots set by the caller.
    */
   public SharedCallback(int kind, Object firstValue, Object secondValue, boolean notUsed) {
      this.kind = kind;
      this.first = firstValue;
      this.second = secondValue;
   }

   /**
    * first stays null, so this form suits only branches that read second alone.
    */
   public SharedCallback(int kind, Object secondValue) {
      this.kind = kind;
      this.second = secondValue;
   }

   /**
    * Same as the four-argument form, with the arguments in a different order and no boolean.
    */
   public SharedCallback(Object secondValue, int kind, Object firstValue) {
      this.kind = kind;
      this.second = secondValue;
      this.first = firstValue;
   }
      /**
       * Kind 16: the package name of a known resource becomes the package that getStringByName
       * searches.
       */
      public SharedCallback(Context context) {
         this.kind = 16;

         Preconditions.checkNotNull(context);
         Resources resources = context.getResources();
         this.first = resources;
         this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
      }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable is thrown as it is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
   }
