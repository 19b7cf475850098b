/*
 * Bundles several unrelated roles into one class that is keyed by an integer `type` and a single
 * untyped `value`. Each constructor sets `type` and fills `value` with what one role needs, such
 * as a Bundle of notification data, a content provider client, camera characteristics, a pool or a
 * screen. Each method casts `value` to the type its role expects, so calling a method built for
 * another role fails with ClassCastException. The network callbacks `onResponse` and
 * `onErrorResponse`, and `toString`, branch on `type`. The notification readers all go through
 * `getStringParam`, and the crash-reporting hooks read the controller or logger that `value`
 * holds.
 */
package notification

import android.app.Dialog
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.android.gms.internal.mlkit_vision_document_scanner.h0_2
import com.google.android.material.textfield.i_2
import com.braretix.fordcambodia.android.R
import com.braretix.fordcambodia.android.activity.ActivityAssistant
import com.braretix.fordcambodia.android.activity.ActivityDiscountPartners
import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList
import com.braretix.fordcambodia.android.activity.ActivityOtp
import com.braretix.fordcambodia.android.activity.ActivityPreview
import com.braretix.fordcambodia.android.activity.ActivityPromotion
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints
import com.braretix.fordcambodia.android.activity.ActivitySelectCar
import com.braretix.fordcambodia.android.activity.ActivitySelectStation
import com.braretix.fordcambodia.android.activity.ActivitySuccess
import com.braretix.fordcambodia.android.activity.ActivityVehicle
import com.braretix.fordcambodia.android.activity.ActivityViewBooking
import com.braretix.fordcambodia.android.activity.ActivityYourBooking
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.adapter.MultiTypeAdapter
import holder.AdsHolder
import analytics.AnalyticsListener
import app.callback.RequestCallback
import breadcrumbs.BreadcrumbProvider
import camera.ZoomSupport
import cameracompat.CharacteristicsCompat
import cameracompat.DeviceCompatApi23
import cameracompat.DeviceCompatApi24
import cameracompat.DeviceCompatApi28
import cameraconfig.RequestOptionsBuilder
import common.HexUtil
import connection.ConnectionPoolImpl
import crash.BreadcrumbLogger
import crash.FatalExceptionTask
import crash.LogTask
import crash.TaskUtils
import app.click.DialogDismissListener
import app.click.MessageDialog
import executor.HandlerWrapper
import androidx.fragment.app.Fragment
import okhttp3.Route
import pool.PooledRequest
import app.dialog.ConfirmDialog
import provider.ProviderClientWrapper
import scheduling.TaskScheduler
import settings.AppSettings
import support.ValueHolder
import tasks.SuccessContinuation
import tasks.TaskSource
import app.util2.ApiUtils
import app.util2.ApiUtils.saveEncryptedFile
import app.util2.AppConstants
import app.util2.DialogClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many interfaces, but an instance serves only the role its constructor chose: type 1
 * holds a provider client, 2 a request deque, 3 player parameters as JSON, 6 a date format, 20 a
 * ContentInfo, 21 a notification Bundle, 24 a counter, 25 a connection pool, 26 a route set and 28
 * a camera device wrapper. The other types get their `value` from the two-argument constructor.
 */
open class ActivityBase : ContentInfoWrapper, AnalyticsListener, BreadcrumbProvider, SuccessContinuation<AppSettings?, Void?>,
    RequestCallback, ProviderClientWrapper, ZoomSupport {

    /**
     * Set once by a constructor and never changed; it selects the branch in onResponse,
     * onErrorResponse and toString.
     */
    val type: Int
    /**
     * Exposed as a plain field to Java callers. setBreadcrumbHandler overwrites it, which moves
     * the instance into the onEvent role.
     */
    @JvmField var value: Any? = null

    /**
     * The caller must pair `type` with a matching `value`. In onResponse, 9 needs
     * ActivityAssistant, 10 ActivityEntertainmentList, 12 ActivityOtp, 14 ActivityPreview, 16
     * ActivityPromotion, 17 ActivityRewardsHistory and 18 ActivitySelectStation. Any other type is
     * treated as ActivityViewBooking. Types 11, 15 and 27 only carry `value` and never get a
     * response: 11 holds ActivityLocation for the map callback of binder call 33, 15 holds
     * ActivityProductDetail as the video pager's host (VideoPlayerListener reads it), 27 holds the
     * camera session's Handler (SharedCallback reads it).
     */
    constructor(i: Int, value: Any?) {
        this.type = i
        this.value = value
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(eventName: String, bundle: Bundle): String {
            // Builds {"name": eventName, "parameters": {...}} with every key of the bundle copied
            // as it is. Example: "login" with {method="otp"} gives
            // {"name":"login","parameters":{"method":"otp"}}. A value that JSONObject rejects
            // throws JSONException, which onEvent catches.
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            for (string in bundle.keySet()) {
                jSONObject2.put(string, bundle.get(string))
            }
            jSONObject.put("name", eventName)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }

        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            // Used only to shorten keys in log messages. The 6 is the length of "gcm.n.", so
            // "gcm.n.event_time" becomes "event_time", and a key without the prefix is returned
            // unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            // True only when the short key or its "gcm.notification." form holds exactly "1".
            // Unlike clickListener, "true" does not count here.
            return "1" == data.getString("gcm.n.e")
                    || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    /**
     * `value` must be an AdsHolder whose host is an ActivityPreview. Loading is hidden and the
     * upload button re-enabled first, so this happens even when the result cannot be parsed.
     */
    fun onPreviewResult(id: String) {
        val activityPreview = (value as AdsHolder).host as ActivityPreview
        try {
            activityPreview.hideLoading()
            activityPreview.uploadButton.isEnabled = true
            val jSONObject = JSONObject(id)
            // The numeric code is checked before any message text: -31 resubmits the details and
            // -30 the session. If the code key is missing, getInt throws and the outer catch ends
            // the method with no dialog.
            if (jSONObject.getInt(AppConstants.strings[209]) == -31) {
                activityPreview.submitDetails()
            } else if (jSONObject.getInt(AppConstants.strings[209]) == -30) {
                activityPreview.submitSession()
            } else if (jSONObject.getString(AppConstants.strings[180]) == "Booking already submitted.") {
                try {
                    val messageDialog = MessageDialog(activityPreview,
                            activityPreview.getString(R.string.information),
                            activityPreview.getString(R.string.receipt_booking),
                            activityPreview.getString(R.string.ok),
                            "",
                            DialogClickListener(0),
                            DialogClickListener(1))
                    messageDialog.showDialog()
                } catch (e1: Exception) {
                    e1.message
                }
            } else if (jSONObject.getString(AppConstants.strings[180]) == "Receipt expired.") {
                try {
                    val messageDialog2 = MessageDialog(activityPreview,
                            activityPreview.getString(R.string.information),
                            activityPreview.getString(R.string.receipt_expired),
                            activityPreview.getString(R.string.ok),
                            "",
                            DialogClickListener(0),
                            DialogClickListener(1))
                    messageDialog2.showDialog()
                } catch (e1: Exception) {
                    e1.message
                }
            } else {
                // An unknown message is shown to the user word for word as the server sent it.
                try {
                    val messageDialog3 = MessageDialog(activityPreview,
                            activityPreview.getString(R.string.information),
                            jSONObject.getString(AppConstants.strings[180]),
                            activityPreview.getString(R.string.ok),
                            "",
                            DialogClickListener(0),
                            DialogClickListener(1))
                    messageDialog3.showDialog()
                } catch (e1: Exception) {
                    e1.message
                }
            }
        } catch (e1: Exception) {
            e1.message
        }
    }

    /**
     * `value` must be the crash controller. Locking on the controller makes concurrent crashes on
     * several threads run one after another.
     */
    fun onUncaughtException(
        settings: com.google.firebase.crashlytics.internal.settings.SettingsProvider,
        thread: Thread,
        throwable: Throwable
    ) {
        val controller = value as com.google.firebase.crashlytics.internal.common.a_2
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            // The time is taken before the task is queued, so it records when the crash happened
            // rather than when the worker runs.
            val currentTimeMillis = System.currentTimeMillis()
            val task = TaskUtils.submit(controller.e_2.a, FatalExceptionTask(controller, currentTimeMillis, throwable, thread, settings))
            try {
                // Blocks the crashing thread until the submitted task finishes. Any exception
                // while waiting is ignored, and the method returns normally.
                TaskUtils.await(task)
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Returns a copy of the `value` Bundle that keeps only "from" and keys starting with
     * "google.c.a.". Example: {from, google.c.a.c_id, gcm.n.title} gives {from, google.c.a.c_id}.
     */
    fun getAnalyticsBundle(): Bundle {
        val bundle = value as Bundle
        val result = Bundle(bundle)
        // Iterates the original's keys while removing from the copy, so the set being walked is
        // never modified during the loop.
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                result.remove(key)
            }
        }
        return result
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun recycle(remove: PooledRequest) {
        remove.key = null
        remove.data = null
        (value as ArrayDeque<PooledRequest>).offer(remove)
    }

    /**
     * Routes a network result by `type` to the screen that `value` holds. Each branch checks the
     * JSON first and shows the warning/server_error dialog when the result is invalid or
     * unexpected.
     */
    override fun onResponse(result: String) {
        when (type) {
            // Types 9, 12, 16 and 18 hide loading after their try block, so it is hidden on
            // success, on an error dialog and on a caught exception.
            9 -> {
                val assistant = value as ActivityAssistant
                try {
                    if (ApiUtils.isValidJson(result)) {
                        val jsonObject = JSONObject(result)
                        val array = JSONArray()
                        // The three objects are added in a fixed order, and the adapter receives
                        // them in that order. If any key is missing, getJSONObject throws, the
                        // list is not bound, and only loading is hidden.
                        array.put(jsonObject.getJSONObject(AppConstants.strings[106]))
                        array.put(jsonObject.getJSONObject(AppConstants.strings[107]))
                        array.put(jsonObject.getJSONObject(AppConstants.strings[108]))
                        // Vertical and not reversed, so the first array entry appears at the top.
                        val manager = LinearLayoutManager(assistant, RecyclerView.VERTICAL, false)
                        val multiTypeAdapter = MultiTypeAdapter(assistant, array)
                        val recyclerView = assistant.findViewById<RecyclerView>(R.id.recycleAssistant) as RecyclerView
                        recyclerView.layoutManager = manager
                        recyclerView.adapter = multiTypeAdapter
                    } else {
                        ApiUtils.showConfirmDialog(assistant,
                                assistant.getString(R.string.warning),
                                assistant.getString(R.string.ok),
                                assistant.getString(R.string.server_error))
                    }
                } catch (e1: Exception) {
                    e1.message
                }
                assistant.hideLoading()
            }
            10 -> {
                // Validation has its own try, so an exception there returns before `value` is even
                // cast.
                val valid = try {
                    ApiUtils.isValidJson(result)
                } catch (e1: Exception) {
                    e1.message
                    return
                }
                val entertainmentList = value as ActivityEntertainmentList
                try {
                    if (valid) {
                        val jsonObject = JSONObject(result)
                        entertainmentList.adapter.h()
                        val jsonArray = jsonObject.getJSONArray(AppConstants.strings[12])
                        val holder = entertainmentList.adapter
                        val items = ActivityEntertainmentList.parseEntertainment(entertainmentList, jsonArray)
                        @Suppress("UNCHECKED_CAST")
                        val data = holder.d as ArrayList<Any?>
                        // New items are appended after the existing ones, and the old and new
                        // counts are passed on. Example: 20 existing plus 10 parsed gives
                        // notifyItemRangeInserted(20, 30).
                        val size = data.size
                        data.addAll(items)
                        val newSize = data.size
                        holder.notifyItemRangeInserted(size, newSize)
                        entertainmentList.adapter.e = true
                        return
                    }
                    ApiUtils.showConfirmDialog(entertainmentList,
                            entertainmentList.getString(R.string.warning),
                            entertainmentList.getString(R.string.ok),
                            entertainmentList.getString(R.string.server_error))
                    return
                } catch (e1: Exception) {
                    e1.message
                }
            }
            // Type 12 handles the OTP check result.
            12 -> {
                val otp = value as ActivityOtp
                try {
                    if (ApiUtils.isValidJson(result)) {
                        val jsonObject = JSONObject(result)
                        // Only status 200 saves anything. Any other status shows the server_error
                        // dialog and leaves stored values unchanged.
                        if (jsonObject.getInt(AppConstants.strings[72]) == 200) {
                            val data = jsonObject.getJSONObject(AppConstants.strings[12])
                            // All three values are written before navigating, so the screen opened
                            // below can already read them.
                            otp.saveEncryptedFile("name", data.getString(AppConstants.strings[35]))
                            otp.saveEncryptedFile("id", data.getString(AppConstants.strings[7]))
                            otp.saveEncryptedFile("info", data.getString(AppConstants.strings[51]))
                            // The intent value picks the next screen: "303", "304", "305", "306"
                            // or "307". Any other code saves the preferences but opens nothing. A
                            // missing or non-String value fails the cast; the catch below handles
                            // it and loading is still hidden.
                            if ((otp.getIntentMap().get(AppConstants.strings[12]) as String) == "303") {
                                ApiUtils.openActivity(otp, ActivityVehicle::class.java, null)
                            } else if ((otp.getIntentMap().get(AppConstants.strings[12]) as String) == "304") {
                                ApiUtils.openActivity(otp, ActivitySelectCar::class.java, null)
                            } else if ((otp.getIntentMap().get(AppConstants.strings[12]) as String) == "305") {
                                ApiUtils.openActivity(otp, ActivityYourBooking::class.java, null)
                            } else if ((otp.getIntentMap().get(AppConstants.strings[12]) as String) == "306") {
                                ApiUtils.openActivity(otp, ActivitySavingPoints::class.java, null)
                            } else if ((otp.getIntentMap().get(AppConstants.strings[12]) as String) == "307") {
                                ApiUtils.openActivity(otp, ActivityDiscountPartners::class.java, null)
                            }
                        } else {
                            ApiUtils.showConfirmDialog(otp, otp.getString(R.string.warning), otp.getString(R.string.ok), otp.getString(R.string.server_error))
                        }
                    } else {
                        ApiUtils.showConfirmDialog(otp, otp.getString(R.string.warning), otp.getString(R.string.ok), otp.getString(R.string.server_error))
                    }
                } catch (e1: Exception) {
                    e1.message
                }
                otp.hideLoading()
            }
            // Type 14 handles the session request from the preview screen.
            14 -> {
                val valid = try {
                    ApiUtils.isValidJson(result)
                } catch (e1: Exception) {
                    e1.message
                    return
                }
                val preview = value as ActivityPreview
                try {
                    if (valid) {
                        val jsonObject = JSONObject(result)
                        // Any status other than 200, or invalid JSON, shows the server_error
                        // dialog and does not upload. Unlike most other branches, this one does
                        // not hide loading.
                        if (jsonObject.getInt(AppConstants.strings[209]) == 200) {
                            // The session is stored before uploadPhoto is called.
                            preview.saveEncryptedFile("session", jsonObject.getJSONObject(AppConstants.strings[12]).getString(AppConstants.strings[199]))
                            preview.uploadPhoto()
                            return
                        }
                        ApiUtils.showConfirmDialog(preview, preview.getString(R.string.warning), preview.getString(R.string.ok), preview.getString(R.string.server_error))
                        return
                    }
                    ApiUtils.showConfirmDialog(preview, preview.getString(R.string.warning), preview.getString(R.string.ok), preview.getString(R.string.server_error))
                    return
                } catch (e1: Exception) {
                    e1.message
                }
            }
            // Here the top level of the result must be a JSON array rather than an object. An
            // object fails in the JSONArray constructor and ends in the catch.
            16 -> {
                val promotion = value as ActivityPromotion
                try {
                    if (ApiUtils.isValidJson(result)) {
                        ActivityPromotion.loadTabs(promotion, JSONArray(result))
                    } else {
                        ApiUtils.showConfirmDialog(promotion, promotion.getString(R.string.warning), promotion.getString(R.string.ok), promotion.getString(R.string.server_error))
                    }
                } catch (e1: Exception) {
                    e1.message
                }
                promotion.hideLoading()
            }
            // Type 17 follows the same append-and-notify path as type 10, using parseRewards for
            // the items.
            17 -> {
                val valid = try {
                    ApiUtils.isValidJson(result)
                } catch (e1: Exception) {
                    e1.message
                    return
                }
                val history = value as ActivityRewardsHistory
                try {
                    if (valid) {
                        val jsonObject = JSONObject(result)
                        history.adapter.h()
                        val jsonArray = jsonObject.getJSONArray(AppConstants.strings[12])
                        val holder = history.adapter
                        val items = ActivityRewardsHistory.parseRewards(history, jsonArray)
                        @Suppress("UNCHECKED_CAST")
                        val data = holder.d as ArrayList<Any?>
                        val size = data.size
                        data.addAll(items)
                        val newSize = data.size
                        holder.notifyItemRangeInserted(size, newSize)
                        history.adapter.e = true
                        return
                    }
                    ApiUtils.showConfirmDialog(history, history.getString(R.string.warning), history.getString(R.string.ok), history.getString(R.string.server_error))
                    return
                } catch (e1: Exception) {
                    e1.message
                }
            }
            // Type 18 handles station selection.
            18 -> {
                val station = value as ActivitySelectStation
                try {
                    if (ApiUtils.isValidJson(result)) {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getInt(AppConstants.strings[209]) == 200) {
                            // The confirm dialog opens only when the status is 200 and the data
                            // object has at least one key. An empty {} gets the server_error
                            // dialog instead.
                            if (jsonObject.getJSONObject(AppConstants.strings[12]).length() > 0) {
                                val dialog: Dialog = ConfirmDialog(station, i_2(24, this))
                                // The dismiss listener is attached before show, so no dismissal
                                // can happen without it.
                                dialog.setOnDismissListener(DialogDismissListener())
                                dialog.show()
                            } else {
                                ApiUtils.showConfirmDialog(station, station.getString(R.string.warning), station.getString(R.string.ok), station.getString(R.string.server_error))
                            }
                        } else {
                            ApiUtils.showConfirmDialog(station, station.getString(R.string.warning), station.getString(R.string.ok), station.getString(R.string.server_error))
                        }
                    } else {
                        ApiUtils.showConfirmDialog(station, station.getString(R.string.warning), station.getString(R.string.ok), station.getString(R.string.server_error))
                    }
                } catch (e1: Exception) {
                    e1.message
                }
                station.hideLoading()
            }
            else -> {
                // Success here means the body is exactly "1". An empty body and any other text,
                // such as "0" or "true", both hide loading and show the server_error dialog.
                val booking = value as ActivityViewBooking
                try {
                    if (result.isEmpty()) {
                        booking.hideLoading()
                        val warning = booking.getString(R.string.warning)
                        val ok = booking.getString(R.string.ok)
                        val serverError = booking.getString(R.string.server_error)
                        try {
                            MessageDialog(booking, warning, serverError, ok, "", DialogClickListener(0), DialogClickListener(1)).showDialog()
                        } catch (e2: Exception) {
                            e2.message
                        }
                        return
                    }
                    if (result != "1") {
                        booking.hideLoading()
                        val warning = booking.getString(R.string.warning)
                        val ok = booking.getString(R.string.ok)
                        val serverError = booking.getString(R.string.server_error)
                        try {
                            MessageDialog(booking, warning, serverError, ok, "", DialogClickListener(0), DialogClickListener(1)).showDialog()
                        } catch (e2: Exception) {
                            e2.message
                        }
                        return
                    }
                    // close the screens of the booking flow before showing the success screen
                    ActivityViewBooking.closeActivity(AppConstants.issueActivity)
                    ActivityViewBooking.closeActivity(AppConstants.selectCarActivity)
                    ActivityViewBooking.closeActivity(AppConstants.stationActivity)
                    ActivityViewBooking.closeActivity(AppConstants.selectDateActivity)
                    ActivityViewBooking.closeActivity(AppConstants.serviceActivity)
                    ActivityViewBooking.closeActivity(AppConstants.mileageActivity)
                    ActivityViewBooking.closeActivity(AppConstants.timeActivity)
                    // A failed start of the success screen is ignored silently, and the booking
                    // screen is still finished in the next block.
                    try {
                        booking.startActivity(Intent(booking, ActivitySuccess::class.java))
                        booking.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    } catch (e2: Exception) {
                    }
                    try {
                        booking.finish()
                        booking.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    } catch (e2: Exception) {
                        e2.message
                    }
                    return
                } catch (e1: Exception) {
                    e1.message
                    booking.hideLoading()
                    val warning = booking.getString(R.string.warning)
                    val ok = booking.getString(R.string.ok)
                    val serverError = booking.getString(R.string.server_error)
                    try {
                        MessageDialog(booking, warning, serverError, ok, "", DialogClickListener(0), DialogClickListener(1)).showDialog()
                    } catch (e2: Exception) {
                        e2.message
                    }
                }
            }
        }
    }

    /**
     * The ContentInfo accessors below need `value` to be a ContentInfo, as set by the type 20
     * constructor.
     */
    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    /**
     * Replaces whatever `value` held before. From here on, onEvent finds this logger and forwards
     * events to it.
     */
    override fun setBreadcrumbHandler(handler: BreadcrumbLogger) {
        this.value = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Capture results are ignored.
     */
    override fun onCaptureResult(totalCaptureResult: TotalCaptureResult) {
    }

    /**
     * Releases the client that the type 1 constructor acquired. The null check matters because
     * acquireUnstableContentProviderClient returns null when no provider matches the uri.
     */
    override fun close() {
        val contentProviderClient = value as ContentProviderClient?
        if (contentProviderClient != null) {
            contentProviderClient.release()
        }
    }

    /**
     * `value` must be the camera's CharacteristicsCompat. The sensor's active array is returned as
     * the crop region.
     */
    override fun getCropSensorRegion(): Rect {
        return (value as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
    }

    /**
     * Clamps the reported maximum so it is never below getMinZoom. Null or 0.5 gives 1.0, and 4.0
     * stays 4.0.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (value as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * `args` is the projection and `args0` the selection arguments for the fixed selection "query
     * = ?". Sort order and cancellation signal are null. A missing client or a RemoteException
     * gives null, while other exceptions propagate to the caller.
     */
    override fun query(uri: Uri, args: Array<String>?, args0: Array<String>?): Cursor? {
        val contentProviderClient = value as ContentProviderClient? ?: return null
        return try {
            contentProviderClient.query(uri, args, "query = ?", args0, null, null)
        } catch (remoteException2: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", remoteException2)
            null
        }
    }

    /**
     * Returns the same ContentInfo instance that is held, not a copy made here.
     */
    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Type 3 role: `value` must be a JSONObject. The checked JSONException becomes an unchecked
     * RuntimeException that names the key and the value.
     */
    fun putIntSafe(value: Int, str: String) {
        try {
            (this.value as JSONObject).put(str, value)
        } catch (e1: JSONException) {
            throw RuntimeException("Illegal JSON value $str: $value")
        }
    }

    /**
     * The zoom range starts at 1.0. addRequestOption and resetZoom below add nothing to capture
     * requests.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun addRequestOption(outputConfig: RequestOptionsBuilder) {
    }

    override fun resetZoom() {
    }

    /**
     * Type 26 role. Synchronized like recycle, and removing a route that is not in the set leaves
     * it unchanged.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun removeRoute(route: Route) {
        (value as LinkedHashSet<Route>).remove(route)
    }

    /**
     * True when the parameter is "1" or "true" in any letter case. A missing key gives null, which
     * parseBoolean treats as false.
     */
    fun clickListener(key: String): Boolean {
        val param = getStringParam(key)
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * A missing or empty value gives null with no log. Text that is not a decimal int logs a
     * warning and also gives null. Example: "12" gives 12, and "0x1" gives null.
     */
    fun getColorForPoint(key: String): Int? {
        val param = getStringParam(key)
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param)
            } catch (e2: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + param + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Network-failure counterpart of onResponse, with the same `type` routing. Type 14 takes no UI
     * action. Types 10 and 17 only call the adapter. Types 16 and the default show the
     * server_error dialog before hiding loading.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (type) {
            9 -> {
                error.message
                val assistant = value as ActivityAssistant
                assistant.showRetry()
                assistant.hideLoading()
            }
            10 -> {
                error.message
                (value as ActivityEntertainmentList).adapter.h()
            }
            12 -> {
                error.message
                (value as ActivityOtp).hideLoading()
            }
            14 -> {
                error.message
            }
            16 -> {
                error.message
                val promotion = value as ActivityPromotion
                val warning = promotion.getString(R.string.warning)
                val ok = promotion.getString(R.string.ok)
                val serverError = promotion.getString(R.string.server_error)
                try {
                    MessageDialog(promotion, warning, serverError, ok, "", DialogClickListener(0), DialogClickListener(1)).showDialog()
                } catch (e2: Exception) {
                    e2.message
                }
                promotion.hideLoading()
            }
            17 -> {
                error.message
                (value as ActivityRewardsHistory).adapter.h()
            }
            18 -> {
                error.message
                (value as ActivitySelectStation).hideLoading()
            }
            else -> {
                error.message
                val booking = value as ActivityViewBooking
                val warning = booking.getString(R.string.warning)
                val ok = booking.getString(R.string.ok)
                val serverError = booking.getString(R.string.server_error)
                try {
                    MessageDialog(booking, warning, serverError, ok, "", DialogClickListener(0), DialogClickListener(1)).showDialog()
                } catch (e2: Exception) {
                    e2.message
                }
                booking.hideLoading()
            }
        }
    }

    /**
     * A null logger means the event is dropped without error.
     */
    override fun onEvent(eventName: String, bundle: Bundle) {
        val handler = value as BreadcrumbLogger?
        if (handler != null) {
            try {
                // The "$A$:" prefix is followed by the JSON from eventToJson.
                val breadcrumb = "\$A\$:" + eventToJson(eventName, bundle)
                val core = handler.core
                // The timestamp is relative to the logger core's start. Example: startTime 1000
                // and now 4500 gives 3500 ms.
                val elapsed = System.currentTimeMillis() - core.startTime
                // Writing is queued on the common worker, so the caller does not wait for the log
                // write.
                core.workers.common.submit(LogTask(core, elapsed, breadcrumb, 0))
            } catch (e1: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * A missing or empty key gives null silently. Text that is not a JSON array logs the raw value
     * and gives null.
     */
    fun getJsonArrayParam(bundle: String): JSONArray? {
        val param = getStringParam(bundle)
        if (!TextUtils.isEmpty(param)) {
            try {
                return JSONArray(param)
            } catch (e1: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(bundle) + ": " + param + ", falling back to default")
                return null
            }
        } else {
            return null
        }
    }

    /**
     * A null settings object only logs. Only the non-null branch touches the controller held in
     * the ValueHolder. Both branches return the same h0_2.e(null) result.
     */
    override fun then(settings: AppSettings?): TaskSource<Void?> {
        val task: TaskSource<Void?>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = h0_2.e(null)
        } else {
            val holder = value as ValueHolder
            com.google.firebase.crashlytics.internal.common.a_2.a(holder.target as com.google.firebase.crashlytics.internal.common.a_2)
            val controller = holder.target as com.google.firebase.crashlytics.internal.common.a_2
            controller.m.q(controller.e_2.a, null)
            controller.q.d(null)
            task = h0_2.e(null)
        }
        return task
    }

    /**
     * Needs exactly three elements: a color string, then two ints. A wrong length, an unparseable
     * color or the one color value rejected below all log a warning and give null. Example:
     * ["#FF0000", 100, 200] gives [parsed color, 100, 200].
     */
    fun getLightSettings(): IntArray? {
        val jSONArray = getJsonArrayParam("gcm.n.light_settings") ?: return null
        val result = IntArray(3)
        try {
            if (jSONArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parseColor = Color.parseColor(jSONArray.optString(0))
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            result[0] = parseColor
            // optInt gives 0 for an element that is not a number, so those fields never fail the
            // check.
            result[1] = jSONArray.optInt(1)
            result[2] = jSONArray.optInt(2)
            return result
        } catch (e1: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jSONArray + ". Skipping setting LightSettings")
        } catch (e1: IllegalArgumentException) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + jSONArray + ". " + e1.message + ". Skipping setting LightSettings")
        }
        return null
    }

    /**
     * Reads key + "_loc_args" and turns every element into a string. Example: [1, "a"] gives ["1",
     * "a"]. A missing key gives null, not an empty array.
     */
    fun getLocalizedArgs(str: String): Array<out Any?>? {
        val jsonArrayParam = getJsonArrayParam(str + "_loc_args") ?: return null
        val length = jsonArrayParam.length()
        val strArr = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            strArr[i] = jsonArrayParam.optString(i)
        }
        return strArr
    }

    /**
     * Goes through getStringParam, so the "gcm.notification." fallback applies to the "_loc_key"
     * name too.
     */
    fun getLocalizedKey(str: String): String? {
        return getStringParam(str + "_loc_key")
    }

    /**
     * Type 7 adds the fragment and type 20 wraps the ContentInfo. Every other type uses Object's
     * default text.
     */
    override fun toString(): String {
        return when (type) {
            7 -> super.toString() + "{fragment=" + (value as Fragment) + "}"
            20 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Same pattern as getColorForPoint but parsed as a long. Missing, empty or non-numeric text
     * gives null.
     */
    fun getEventTime(): Long? {
        val eventTime = getStringParam("gcm.n.event_time")
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                return java.lang.Long.parseLong(eventTime)
            } catch (e2: NumberFormatException) {
                val string = stripGcmPrefix("gcm.n.event_time")
                Log.w("NotificationParams", "Couldn't parse value of " + string + "(" + eventTime + ") into a long")
                return null
            }
        }
        return null
    }

    /**
     * `value` must be a StreamConfigurationMap. Format 34 is answered with the overload that takes
     * the SurfaceTexture class, and every other format uses the int overload.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val map = value as StreamConfigurationMap
        return if (format == 34) map.getOutputSizes(SurfaceTexture::class.java) else map.getOutputSizes(format)
    }

    /**
     * Resolution order: a literal value for `str2` wins. Otherwise the "_loc_key" name is looked
     * up as a string resource in package `str` and formatted with the "_loc_args" values if
     * present. Example: key "greeting" with args ["3"] gives getString(id, "3").
     */
    fun getLocalizedMessage(resources: Resources, str: String, str2: String): String? {
        val param = getStringParam(str2)
        if (!TextUtils.isEmpty(param)) {
            return param
        }
        val localizedKey = getLocalizedKey(str2)
        if (!TextUtils.isEmpty(localizedKey)) {
            val identifier = resources.getIdentifier(localizedKey, "string", str)
            // getIdentifier returns 0 for an unknown name, and that case logs and falls through to
            // null.
            if (identifier == 0) {
                Log.w("NotificationParams", stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.")
            } else {
                val localizedArgs = getLocalizedArgs(str2)
                if (localizedArgs == null) {
                    return resources.getString(identifier)
                }
                try {
                    return resources.getString(identifier, *localizedArgs)
                } catch (e2: MissingFormatArgumentException) {
                    Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(localizedArgs) + " Default value will be used.", e2)
                }
            }
        }
        return null
    }

    /**
     * Type 21 role: `value` is the notification Bundle. The exact key is tried first. Example: if
     * "gcm.n.title" is absent and "gcm.notification.title" holds "Hi", the result is "Hi".
     */
    fun getStringParam(bundle: String): String? {
        var key = bundle
        val bundle2 = value as Bundle
        // fall back to the legacy "gcm.notification." prefix
        if (!bundle2.containsKey(key) && key.startsWith("gcm.n.")) {
            val stringBuilder2 = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle2.containsKey(stringBuilder2)) {
                key = stringBuilder2
            }
        }
        // If neither form exists, the original key is read and null is returned. getString also
        // gives null for a key whose value is not a String.
        return bundle2.getString(key)
    }

    /**
     * Needs at least two entries, so [500] logs and gives null. [0, 200, 100] gives the same three
     * longs, and a non-numeric entry becomes 0 through optLong.
     */
    fun getVibrateTimings(): LongArray? {
        val jSONArray = getJsonArrayParam("gcm.n.vibrate_timings") ?: return null
        try {
            if (jSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jSONArray.length()
            val jArr = LongArray(length)
            for (i in 0 until length) {
                jArr[i] = jSONArray.optLong(i)
            }
            return jArr
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jSONArray + ". Skipping setting vibrateTimings.")
            return null
        } catch (e2: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jSONArray + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * Fills `value` for the types listed below. Any other type leaves `value` null until the field
     * is set from outside.
     */
    constructor(i: Int) {
        this.type = i
        when (i) {
            2 -> {
                val hexChars = HexUtil.hexChars
                // An empty deque for the recycle pool. ArrayDeque grows as requests are offered.
                value = ArrayDeque<PooledRequest>(0)
            }
            // `value` must be assigned before the putIntSafe calls, because putIntSafe writes into
            // this.value.
            3 -> {
                val jsonObject = JSONObject()
                value = jsonObject
                putIntSafe(0, "autoplay")
                putIntSafe(0, "mute")
                putIntSafe(0, "controls")
                putIntSafe(1, "enablejsapi")
                putIntSafe(0, "fs")
                try {
                    // The origin entry is set directly, and a JSONException here also becomes a
                    // RuntimeException.
                    jsonObject.put("origin", "https://www.youtube.com")
                } catch (e1: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putIntSafe(0, "rel")
                putIntSafe(0, "showinfo")
                putIntSafe(3, "iv_load_policy")
                putIntSafe(1, "modestbranding")
                putIntSafe(0, "cc_load_policy")
            }
            // "d" prints the day of the month without padding in the default locale, so the 5th
            // gives "5".
            6 -> value = SimpleDateFormat("d", Locale.getDefault())
            25 -> {
                val unit = TimeUnit.MINUTES
                // The pool runs on the shared TaskScheduler and counts time in minutes.
                value = ConnectionPoolImpl(TaskScheduler.shared, unit)
            }
            // LinkedHashSet keeps insertion order and holds no duplicates. removeRoute removes
            // from this set.
            26 -> value = LinkedHashSet<Route>()
            else -> {
            }
        }
    }

    constructor(executor: androidx.camera.core.impl.utils.executor.b_2) {
        // Type 24 holds a counter that starts at 0.
        this.type = 24
        this.value = AtomicInteger(0)
    }

    /**
     * Type 21: notification parameter reading. A null Bundle is rejected at once with
     * NullPointerException("data").
     */
    constructor(data: Bundle?) {
        this.type = 21
        if (data != null) {
            // make a defensive copy
            value = Bundle(data)
        } else {
            throw NullPointerException("data")
        }
    }

    /**
     * Type 28 picks a device wrapper by SDK level: 28 and up, 24 to 27, 23, and below 23. The
     * 28-and-up wrapper gets no handler, while each older path wraps the given handler in
     * HandlerWrapper(29, handler).
     */
    constructor(device: CameraDevice, handler: Handler) {
        this.type = 28
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 28) {
            this.value = DeviceCompatApi28(Objects.requireNonNull(device), null)
        } else if (sdkInt >= 24) {
            this.value = DeviceCompatApi24(device, HandlerWrapper(29, handler))
        } else if (sdkInt >= 23) {
            this.value = DeviceCompatApi23(device, HandlerWrapper(29, handler))
        } else {
            this.value = MessageDialog(device, HandlerWrapper(29, handler))
        }
    }

    /**
     * Type 1. The client may be null and must be released through close() once queries are done.
     */
    constructor(context: Context, uri: Uri) {
        this.type = 1
        this.value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Type 20: serves getClip, getFlags, getSource, getWrapped and the ContentInfoCompat form of
     * toString.
     */
    constructor(info: ContentInfo) {
        this.type = 20
        this.value = info
    }
}
