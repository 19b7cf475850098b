/*
 * Adapts one object, picked by an integer kind, to many unrelated callback and helper roles, so it
 * can sit wherever a listener, factory or handler is expected. Each constructor fixes kind and
 * fills the untyped value. Each method casts value to the type it needs and hands the work to it.
 * Only the Quirks constructor, onResponse, onErrorResponse and onApplyWindowInsets branch on kind.
 * Every other method assumes the holder was built with the matching value, and a mismatch throws
 * ClassCastException at the cast. loadTypeface and applyFontToView overwrite value, and the
 * companion keeps a lazily created shared instance along with the typeface helpers.
 */
package app.track

import analytics.AnalyticsModule
import analytics.AnalyticsRuntime
import analytics.UploadCallback
import android.content.Context
import android.graphics.Typeface
import android.media.Image
import android.os.BadParcelableException
import android.os.Build
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.impl.Quirks
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.CoordinatorInsets
import androidx.datastore.core.CorruptionException

import app.callback.RequestCallback
import camera.CameraLevels
import com.android.volley.VolleyError
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.braretix.fordcambodia.android.R
import concurrent.CompleterResolver
import control.ControlSession
import eventlisteners.EventListener
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.util.pool.FactoryPools
import functions.Transform
import futures.AsyncTransform
import futures.CombinedFuture
import futures.FutureHelpers
import holders.MultiHolder
import ioutil.Streams
import lambdas.Producer
import listenable.PendingResult
import panels.InsetsPanel
import app.points.ExchangedPointsFragment
import tasks.CompletionListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskSource
import text.TextViewHelper
import app.util2.AppConstants
import app.util2.ApiUtils
import app.util2.SessionResponseHandler
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import viewsupport.ViewSupport
import zoom.ZoomController

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

class TaggedHolder : RequestCallback, UploadCallback, OnApplyWindowInsetsListener, androidx.datastore.core.CorruptionHandler, SuccessListener<Any?>, FailureListener, CompletionListener, AsyncTransform, CompleterResolver, FactoryPools.Factory<Any> {
    /**
     * Fixed at construction and read only by the methods that switch on it.
     */
    val kind: Int;
    @JvmField var value: Any? = null;

    /**
     * Kind 22 gets a single-count latch so one success, failure or completion callback releases a
     * waiter; every other kind holds a new task that reset completes.
     */
    constructor(kind: Int) : super() {
        this.kind = kind;
        when(kind) {
            22 ->{value = CountDownLatch(1)}
            else -> {value = TaskSource<Any?>()}
        }

    }

    /**
     * The caller supplies the delegate directly, so kind and value must agree with whichever
     * interface method will later be called on this holder.
     */
    constructor(kind: Int, value: Any?) : super() {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The directory comes from the third slot of the MultiHolder, and value becomes a settings
     * JSON file inside it, which readJsonFile parses later.
     */
    constructor(r: MultiHolder) {
        kind = 15
        val dataDirectory = r.third as File
        value = File(dataDirectory, "com.crashlytics.settings.json")
    }

    /**
     * Kind 17 holders answer corruption callbacks through c, which calls this Producer.
     */
    constructor(l: Producer) {
        kind = 17
        value = l
    }

    /**
     * Value stays null here; getInstance builds its kind 13 holder this way so that loadTypeface
     * can fill value on first use.
     */
    constructor(kind: Int, reason: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 10 and 12 store the quirk object looked up by class. Any other kind stores the a field
     * of AeFpsRangeLegacyQuirk, or null when that quirk is absent. isTorchFlashRequired expects a
     * kind 12 holder.
     */
    constructor(m: Quirks, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> { value = m.get(CaptureSessionOnClosedNotCalledQuirk::class.java) }
            12 -> { value = m.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) }
            else -> {
                val quirk = m.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                value = quirk?.a
            }
        }
    }

    constructor(instance: TextView) {
        kind = 27
        value = TextViewHelper(instance)
    }



    companion object {


        /**
         * Public and mutable, so whatever is assigned here is what getInstance returns from then
         * on.
         */
        @JvmField
        var instance: TaggedHolder? = null


        @JvmStatic
        fun applyTypeface(view: View, typeface: Typeface?) {
            // Every widget listed is a TextView subclass on Android, so the TextView branch
            // handles all of them. A view that is not a TextView keeps its typeface.
            when (view) {
                is TextView -> view.typeface = typeface
                is EditText -> view.typeface = typeface
                is Button -> view.typeface = typeface
                is CheckBox -> view.typeface = typeface
                is RadioButton -> view.typeface = typeface
            }
        }

        @JvmStatic
        fun applyTypefaceRecursive(viewGroup: ViewGroup, typeface: Typeface?) {
            // Walks depth first: a nested ViewGroup is recursed into rather than styled, so only
            // leaf views receive the typeface.
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is ViewGroup) {
                    applyTypefaceRecursive(child, typeface)
                } else {
                    applyTypeface(child, typeface)
                }
            }
        }

        // Asset file name of the font, kept as character codes
        @JvmStatic
        fun getFontFileName(`val`: Int): String {
            // Values 1, 2 and 3 each pick their own table. Any other value, including 0 or a
            // negative, falls to the default table.
            val codes: IntArray = when (`val`) {
                1 -> intArrayOf(105, 116, 97, 108, 105, 99, 46, 116, 116, 102)
                2 -> intArrayOf(108, 105, 103, 104, 116, 46, 116, 116, 102)
                3 -> intArrayOf(98, 111, 108, 100, 46, 116, 116, 102)
                else -> intArrayOf(98, 110, 46, 116, 116, 102)
            }
            val sb = StringBuilder()
            for (cd in codes) {
                // Each int becomes one UTF-16 char, so the name has exactly as many characters as
                // the table has entries.
                sb.append(cd.toChar())
            }
            return sb.toString()
        }

        @JvmStatic
        fun getInstance(): TaggedHolder {
            // Built on the first call only; later calls return the same object until the field is
            // reassigned.
            if (instance == null) {
                instance = TaggedHolder(13, false)
            }
            return instance!!;
        }
    }

    override fun onResponse(response: String) {
        // Kinds other than 2 expect a SessionResponseHandler and pass the raw response string to
        // its callback unchanged.
        when (kind) {
            2 -> {
                val isValidJson: Boolean
                try {
                    isValidJson = ApiUtils.isValidJson(response)
                } catch (e: Exception) {
                    e.message
                    return
                }
                // Kind 2 requires value to be an ExchangedPointsFragment; an exception while checking
                // validity drops the response silently.
                val fragment = this.value as ExchangedPointsFragment
                try {
                    if (isValidJson) {
                        val jsonObject = JSONObject(response)
                        // adapter.h() runs before the new page is parsed and appended.
                        fragment.adapter.h()
                        val jsonArray =
                            jsonObject.getJSONArray(AppConstants.strings[12])
                        val adapter = fragment.adapter
                        val arrayList = ExchangedPointsFragment.parsePoints(fragment, jsonArray)
                        val items = adapter.d
                        val size = items.size
                        // New points go after the existing items, and the insert notification
                        // starts at the old size, so the rows already shown keep their positions.
                        items.addAll(arrayList)
                        val newSize = items.size
                        adapter.notifyItemRangeInserted(size, newSize)
                        fragment.adapter.e = true
                    } else {
                        ApiUtils.showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.warning),
                            fragment.getString(R.string.ok),
                            fragment.getString(R.string.server_error)
                        )
                    }
                } catch (e: Exception) {
                    e.message
                    // Any failure after the validity check, such as malformed JSON or a parse
                    // error, shows the same server-error dialog as an invalid response.
                    ApiUtils.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.warning), fragment.getString(R.string.ok), fragment.getString(R.string.server_error))
                }
            }

            else -> {
                (value as SessionResponseHandler).callback.onResponse(response)
            }
        }
    }

    /**
     * Completes the stored task with a null result. A kind 22 holder holds a latch instead, and
     * the cast would fail.
     */
    fun reset() {

        (value as TaskSource<Any?>).task.setResult(null);
    }

    override fun apply(input: Any?): PendingResult {
        // The Transform runs synchronously on the calling thread, and its output is wrapped in an
        // already-completed result. An exception from apply therefore propagates to the caller
        // instead of ending up in the returned result.
        return FutureHelpers.completed((value as Transform).apply(input))
    }

    /**
     * Success, completion and failure all count down the same single-count latch, so whichever
     * arrives first releases the waiter. A later call does nothing further, because CountDownLatch
     * ignores countDown once the count reaches zero.
     */
    override fun onSuccess(param: Any?) {
        (value as CountDownLatch).countDown();
    }

    override fun onBatchUploaded(name: String?, status: Int, error: IOException?, data: ByteArray?, headers: Map<String?, List<String?>?>?) {
        (value as com.google.android.gms.measurement.internal.d_2).t(name, status, error, data, headers)
    }


    override fun c(exception: CorruptionException): Any? {
        // Whatever the Producer returns for the exception becomes the replacement data handed back
        // to the corruption handler.
        return ((value as Producer).invoke(exception));
    }

    override fun onComplete() {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(param: Exception?) {
        (value as CountDownLatch).countDown()
    }

    fun getPlaneBuffer():ByteBuffer {
        // The three plane getters all require value to be an Image.Plane.
        return (value as Image.Plane).buffer;
    }



    fun loadTypeface(context: Context): Typeface? {
        if (value == null) {
            // The first call caches font 1 in value, and later calls return that cached object
            // without touching assets. If applyFontToView already stored a typeface, that one is
            // returned instead of font 1.
            value = Typeface.createFromAsset(context.assets, TaggedHolder.getFontFileName(1))
        }
        return value as Typeface?
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            7 -> {
                (value as InsetsPanel).apply {
                    insetLeft = insets.systemWindowInsetLeft;
                    insetRight = insets.systemWindowInsetRight;
                    insetBottom = insets.systemWindowInsetBottom;
                    applyInsets();
                }
                insets
            }
            else -> {
                val instance = value as CoordinatorLayout;
                // When the insets match those last applied, all the work is skipped, which stops
                // repeated identical dispatches from triggering layout passes.
                if (!Objects.equals(instance.lastWindowInsets, insets)) {
                    CoordinatorInsets.setWindowInsets(instance, insets)
                    val hasTopInset = insets.systemWindowInsetTop > 0
                    // setWindowInsets above already turns status-bar drawing on for a top inset.
                    // Drawing is enabled only when there is a top inset or a background to paint.
                    instance.setWillNotDraw(!hasTopInset && instance.background == null)
                    val impl = insets
                    if (!impl.isConsumed()) {
                        val childCount = instance.childCount
                        for (index in 0 until childCount) {
                            val childAt = instance.getChildAt(index)
                            val viewMap: WeakHashMap<*, *> = ViewSupport.viewMap
                            if (childAt.fitsSystemWindows
                                && (childAt.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    // Requested only when the insets changed, so the children re-measure against
                    // the new values.
                    instance.requestLayout()
                }
                insets
            }
        }
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride;
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride;
    }

    fun applyScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val instance = value as ZoomController;
        // Zooming in (a factor of at least 1) applies only while the current scale is below
        // maxScale, while zooming out always applies. The check uses the scale before this step,
        // so with a max of 3.0, a scale of 2.9 times 1.1 gives 3.19. At exactly 3.0, 1.1 is
        // ignored and 0.9 is applied.
        if (instance.scale() < instance.maxScale || scaleFactor < 1.0f) {
            instance.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            instance.applyMatrix();
        }
    }

    /**
     * Returns the parsed object, or null when the file is absent or any read or parse step throws.
     */
    fun readJsonFile(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

        var reader: FileInputStream? = null
        return try {
            var fileInputStream = (value as File);
            var obj1: JSONObject? = null
            if (fileInputStream.exists()) {
                reader = FileInputStream(fileInputStream);
                val jsonObject = Streams.readFully(reader)
                obj1 = JSONObject(jsonObject);
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            }
            obj1
        } catch (e: Exception) {
            null
        } finally {
            // Runs on every path, including a parse failure, so an opened stream is always closed.
            Streams.closeQuietly(reader);
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        when(kind){
            // On a failed request, kind 2 calls adapter.h() on the fragment's adapter; other kinds
            // take no action on the error.
            2->{
                error.message
                (value as ExchangedPointsFragment).adapter.h()
            }
            else -> error.message
        }
    }

    fun registerEventListener(listener: EventListener) {
        val instance = value as h1_2;
        val list = instance.e;
        // The duplicate check and the add happen in one block synchronized on the list, so two
        // concurrent calls with the same listener cannot both add it. The return inside leaves the
        // whole method.
        val measurementEventListener = synchronized(list) {
            var i = 0
            while (i < list.size) {
                // Entries are matched by the listener in each pair's first slot, so a listener
                // counts as registered even if its wrapper object differs.
                if (listener == (list[i] as Pair<*, *>).first) {
                    Log.w(instance.a, "OnEventListener already registered.")
                    return
                }
                i++
            }
            val created = e1_2(listener)
            list.add(Pair(listener, created))
            created
        }
        // Control reaches the b call below when h is null or when direct registration throws one
        // of the caught exceptions. Exceptions of any other type propagate to the caller.
        if (instance.h != null) {
            try {
                instance.h.registerOnMeasurementEventListener(measurementEventListener)
                return
            } catch (e2: RemoteException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e3: BadParcelableException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e4: IllegalArgumentException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e5: IllegalStateException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e6: NetworkOnMainThreadException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e7: NullPointerException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e8: SecurityException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e9: UnsupportedOperationException) {
                Log.w(
                    instance.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Hands the already-stored wrapper to a u0_2 built with code 4, so the list entry and this
        // fallback refer to the same wrapper object.
        instance.b(u0_2(instance, measurementEventListener, 4))
    }

    fun applyFontToView(context: Context, view:View, fontValue: Int) {
        try {
            // Every call replaces value with a freshly created typeface. If creation throws, value
            // keeps its previous contents, possibly null, and those are applied instead.
            value = Typeface.createFromAsset(context.assets, TaggedHolder.getFontFileName(fontValue));
        } catch (e: Exception) {
            e.message
        }
        try {
            // A cast failure, which happens when value holds something other than a Typeface, is
            // caught by this second try, and then no view is changed.
            if (view is ViewGroup) {
                applyTypefaceRecursive(view, value as Typeface?)
            } else {
                applyTypeface(view, value as Typeface?)
            }
        } catch (e2: Exception) {
            e2.message
        }
    }

    override fun create(): Any {
        // Slots one to four must be executors, five and six the engine and seven a t_2, in that
        // order.
        val holder = (value as MultiHolder)
        val engine = com.bumptech.glide.load.engine.EngineJobFactory(
            holder.first as GlideExecutor,
            holder.second as GlideExecutor,
            holder.third as GlideExecutor,
            holder.fourth as GlideExecutor,
            holder.fifth as com.bumptech.glide.load.engine.Engine,
            holder.sixth as com.bumptech.glide.load.engine.Engine,
            holder.seventh as okhttp3.t_2
        );
        // A new factory is built on every call, and the holder keeps no reference to it.
        return engine;
    }

    fun isTorchFlashRequired(): Boolean {
        val quirk = value as TorchFlashRequiredFor3aUpdateQuirk?
        val required = quirk != null && (Build.VERSION.SDK_INT < 28 || CameraLevels.resolve(quirk.a, 5) != 5);
        // Called on every invocation with a fixed tag, after the result is computed and whatever
        // that result is.
        com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2.a("UseFlashModeTorchFor3aUpdate")
        return required
    }

    fun flushPendingUpdate() {
        val instance = value as ControlSession

        // Taking and clearing the pending value happens under the pendingMode lock, so one update
        // is not applied twice by concurrent flushes.
        synchronized(instance.pendingMode) {
            val pending = instance.pendingMode.getAndSet(null) as Int?
            if (pending != null && pending != instance.currentMode()) {
                instance.applyMode()
            }
        }
    }

    fun log(kind: Int, s: String, m: List<Any?>, seme: Boolean, erC: Boolean) {
        val instance = value as AnalyticsModule
        val logger = (instance.owner as AnalyticsRuntime).logger
        // Runs before a channel is chosen, so an uninitialized runtime is caught even for messages
        // that would go nowhere.
        AnalyticsRuntime.checkInitialized(logger)
        // Kind 1 maps to verbose, kind 2 to an error channel, kind 4 to debug and kind 5 to a
        // warning channel. Kind 3 and any other value fall to info.
        val channel: analytics.AnalyticsLogger.Channel = when(kind - 1) {
            0-> logger.verbose
            1-> {
                // For kinds 2 and 5, seme selects the service channel. Otherwise erC false picks
                // the internal channel and erC true the plain one.
                if (seme){
                    logger.serviceError
                }else{
                    if (!erC){
                        logger.internalError
                    }else{
                        logger.error
                    }
                }
            }
            3-> {
                logger.debug
            }
            4-> {
                if (seme){
                    logger.serviceWarning
                }else{
                    if (!erC){
                        logger.internalWarning
                    }else{
                        logger.warning
                    }
                }
            }
            else-> logger.info
        }
        // Only one to three arguments are forwarded. An empty list, or one with more than three
        // entries, logs s alone and drops all arguments.
        when (m.size) {
            1-> {
                channel.log(s, m[0]);
            }
            2-> {
                channel.log(s, m[0], m[1]);
            }
            3-> {
                channel.log(s, m[0], m[1], m[2]);
            }
            else->{
                channel.log(s);
            }
        }
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.b_2): Any? {
        val instance = value as CombinedFuture;
        // The check is given the condition that no completer has been attached yet, along with its
        // message, so the completer is meant to be set only once.
        m8_2.f("The result can only set once!", instance.completer == null);
        instance.completer = completer;
        // The returned label is built from this holder's own toString, not from the future's.
        return "ListFuture[$this]";
    }
}
