/*
 * Acts as a multi-role helper whose integer kind and three untyped slots (primary, secondary,
 * tertiary) are set by whichever constructor built it. Each method casts the slots to the types
 * its role needs, so calling a method that doesn't match the constructor used fails with a
 * ClassCastException. The roles cover constraint-layout measuring, object pooling, multipart and
 * backend-context building, an HTTPS GET fetcher with query encoding, upload-result handling,
 * rate-limited telemetry and a JSON response handler that fills a points list. Of all the methods,
 * only onBatchUploaded branches on kind.
 */
package okhttp3

import analytics.AnalyticsRuntime
import analytics.Flags
import analytics.NetworkCallback
import analytics.QueuedBundle
import analytics.UploadCallback
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.v2_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import bounds.RangeChecks
import app.callback.RequestCallback
import com.android.volley.VolleyError
import com.google.android.datatransport.Priority
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.measurement.internal.zzag
import com.google.android.gms.measurement.internal.zzme
import com.google.android.gms.measurement.internal.zzpa
import com.braretix.fordcambodia.android.R
import common.Support
import handler.CancelTask
import handler.ScheduledHandlerFuture
import inject.InitializerProvider
import inputcontent.ContentInfoSource
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer
import network.HttpResponse
import options.LoggingOptions
import pool.ObjectPool
import pooling.PoolFactory
import pooling.PoolResetter
import pooling.Poolable
import provider.InstanceProvider
import concurrent.CompleterResolver
import scheduling.EventScheduler
import strings.StringConcat
import telemetry.TelemetryClient
import text.StringUtils
import timing.UptimeSource
import transport.BackendContext
import transport.EventRuntime
import app.points.ExchangedPointsFragment
import upload.EventUploader
import upload.UploadInitializer
import app.util2.ApiUtils
import app.util2.AppConstants
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.math.min
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor stores only kind. The secondary constructors fix kind (0, 2, 5, 7, 12 or
 * 16) or take it from the caller, and they fill the slots in different orders.
 */
class t_2(val kind: Int) : RequestCallback, UploadCallback, NetworkCallback, ContentInfoSource, CompleterResolver, InstanceProvider {
    /**
     * Which object each slot holds depends on the constructor. For example, the (first, second,
     * third, kind) constructor puts first in tertiary, while the variant with a flag puts it in
     * primary.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Builds a new EventRuntime on every call. Each slot must hold a provider whose get() result
     * casts to the listed type, or the cast throws.
     */
    override fun get(): Any = EventRuntime(Support(8), UptimeSource(8), (primary as androidx.camera.core.impl.e).get() as EventScheduler, (secondary as v2_2).get() as EventUploader, (tertiary as InitializerProvider).get() as UploadInitializer)

    /**
     * Registers a CancelTask bound to this on the completer's future, if the future is non-null.
     * It then stores the completer in the tertiary ScheduledHandlerFuture, so the reference is set
     * even when no listener was added. The returned tag embeds the secondary Callable's
     * toString().
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.b_2): Any {
        val cancelTask = CancelTask(0, this)
        val executor = com.google.android.gms.internal.mlkit_vision_document_scanner.r0_2.a()
        completer.c?.addListener(cancelTask, executor)
        (tertiary as ScheduledHandlerFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    /**
     * Rebuilds the tertiary list with every child that is MATCH_CONSTRAINT on either axis.
     * Clearing the list first keeps repeated calls from adding duplicates.
     */
    fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        val list = tertiary as ArrayList<Any?>
        list.clear()
        val count = container.children.size
        for (i in 0 until count) {
            val widget = container.children[i] as ConstraintWidget
            val behaviours = widget.mListDimensionBehaviors
            val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
            if (behaviours[0] == matchConstraint || behaviours[1] == matchConstraint) list.add(widget)
        }
        // The dependency graph is invalidated so that the next layout rebuilds it instead of
        // reusing stale dependencies.
        container.mDependencyGraph.invalidateGraph()
    }

    /**
     * Minimums are zeroed before the size is set, so the old minimum can't raise the new width or
     * height. They are restored afterwards, clamped at zero, so a saved -5 comes back as 0. The
     * layout pass then runs on the secondary container, not on the container argument.
     */
    fun applyLayoutSize(container: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        (secondary as ConstraintWidgetContainer).let { it.setPass(pass); it.layout() }
    }

    /**
     * Fills the shared Measure in primary from the widget and runs the measurer. It copies the
     * measured size and baseline back onto the widget and returns whether the measurer asked for a
     * solver pass. Each call overwrites the fields left by the previous one.
     */
    fun measureWidget(strategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        val behaviours = widget.mListDimensionBehaviors
        with(primary as Measure) {
            horizontalBehavior = behaviours[0]
            verticalBehavior = behaviours[1]
            horizontalDimension = widget.getWidth()
            verticalDimension = widget.getHeight()
            // The flag is cleared so that a value left over from an earlier widget isn't returned
            // if the measurer doesn't set it.
            measuredNeedsSolverPass = false
            measureStrategy = strategy
            val horizontalMatch = horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
            val verticalMatch = verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
            // A ratio only counts for a side that is MATCH_CONSTRAINT and has a positive ratio. A
            // ratio of 0 leaves both sides unchanged.
            val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0f
            val verticalRatio = verticalMatch && widget.mDimensionRatio > 0f
            // A ratio-driven side is measured as fixed
            if (horizontalRatio && widget.mResolvedMatchConstraintDefault[0] == 4) horizontalBehavior = DimensionBehaviour.FIXED
            if (verticalRatio && widget.mResolvedMatchConstraintDefault[1] == 4) verticalBehavior = DimensionBehaviour.FIXED
            // The measurer reads the inputs set above and writes the measured fields of this same
            // Measure, which are copied back below.
            measurer.measure(widget, this)
            widget.setWidth(measuredWidth)
            widget.setHeight(measuredHeight)
            widget.hasBaseline = measuredHasBaseline
            widget.setBaselineDistance(measuredBaseline)
            // Strategy is reset to 0 after each measurement.
            measureStrategy = 0
            return measuredNeedsSolverPass
        }
    }

    /**
     * Sets kind 16. The engine goes in tertiary and the job in primary, the reverse of the
     * argument order.
     */
    constructor(engine: com.bumptech.glide.load.engine.Engine, request: com.bumptech.glide.request.ResourceCallback, job: com.bumptech.glide.load.engine.EngineJobFactory) : this(16) {
        tertiary = engine
        secondary = request
        primary = job
    }

    /**
     * Kind comes from the caller. first goes to tertiary, second to primary and third to
     * secondary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        tertiary = first
        primary = second
        secondary = third
    }

    /**
     * Sets kind 2 for fetchUrl: base URL, query parameters and an empty header map that fetchUrl
     * sends as request headers.
     */
    constructor(url: String, map: java.util.HashMap<String, String?>) : this(2) {
        primary = url
        secondary = map
        tertiary = java.util.HashMap<String, String>()
    }

    /**
     * Sets kind 5. The AtomicLong starts at -1, which reportMethodInvocation treats as "never
     * reported".
     */
    constructor(context: Context, runtime: AnalyticsRuntime) : this(5) {
        tertiary = AtomicLong(-1L)
        val options = LoggingOptions("measurement:api")
        val settings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
        val api = TelemetryClient.API
        secondary = TelemetryClient(context, null, api, options, settings)
        primary = runtime
    }

    /**
     * The flag is not read; slots are filled in argument order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, flag: Boolean) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Sets kind 0 as a multipart builder. A random UUID, encoded as UTF-8, becomes the boundary,
     * the type defaults to MIXED and the part list starts empty.
     */
    constructor() : this(0) {
        val boundary = UUID.randomUUID().toString()
        ByteString.EMPTY
        primary = ByteString.encodeUtf8(boundary)
        secondary = MultipartBody.MIXED
        tertiary = ArrayList<Any?>()
    }

    /**
     * Sets kind 7. onBatchUploaded then forwards the result, with this app id and list, to the
     * scheduler.
     */
    constructor(scheduler: com.google.android.gms.measurement.internal.d_2, appId: String, list: java.util.ArrayList<Any?>) : this(7) {
        primary = appId
        tertiary = list
        secondary = scheduler
    }

    /**
     * Sets kind 12. The list serves collectMatchConstraintWidgets, the Measure serves
     * measureWidget and the container serves applyLayoutSize.
     */
    constructor(container: ConstraintWidgetContainer) : this(12) {
        tertiary = ArrayList<Any?>()
        primary = Measure()
        secondary = container
    }

    override fun noOp() {}

    /**
     * The content-info accessors expect secondary to be a ClipDescription, primary the Uri and
     * tertiary the fallback Uri.
     */
    override fun getClipDescription(): ClipDescription = secondary as ClipDescription

    override fun getUri(): Uri = primary as Uri
    override fun getFallbackUri(): Uri = tertiary as Uri

    /**
     * Pops from the tertiary pool and creates a new object with the primary factory only when the
     * pool returns null. A Poolable result has its verifier marked as not released before it is
     * handed out.
     */
    fun obtainPooled(): Any? {
        var pooled = (tertiary as ObjectPool<Any>).pop()
        if (pooled == null) {
            pooled = (primary as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) pooled!!.javaClass.toString()
        }
        if (pooled is Poolable) pooled.getVerifier().released = false
        return pooled
    }

    /**
     * Marks a Poolable as released, resets the item with the secondary resetter and returns the
     * pool's release result. A null item reaches the resetter before the !! throws.
     */
    fun releasePooled(item: Any?): Boolean {
        if (item is Poolable) item.getVerifier().released = true
        (secondary as PoolResetter).reset(item)
        return (tertiary as ObjectPool<Any>).release(item!!)
    }

    override fun getNullValue(): Any? = null

    /**
     * Despite its name, appends a form-data part with no file name to the tertiary list. The value
     * is sent as UTF-8 bytes, and parts keep the order in which they were added.
     */
    fun addHeader(name: String, value: String) {
        val bytes = value.toByteArray()
        val length = bytes.size
        RangeChecks.checkOffsetAndCount(bytes.size, 0, length)
        val part = MultipartBody.Part.createFormData(name, null, RequestBody.create(null, bytes, 0, length))
        (tertiary as ArrayList<Any?>).add(part)
    }

    /**
     * Gathers the name of every missing required field. If both are unset, the message is "Missing
     * required properties: backendName priority". secondary may stay null.
     */
    fun build(): BackendContext {
        var missing = ""
        if (primary == null) missing = " backendName"
        if (tertiary == null) missing = "$missing priority"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return BackendContext(primary as String, secondary as ByteArray?, tertiary as Priority)
    }

    /**
     * Sends a GET to the primary URL with the query built from secondary and the headers from
     * tertiary. It reads the whole body as UTF-8 and returns the status code with that body, or
     * null if no stream came back. Statuses that make getInputStream throw propagate as an
     * IOException instead of returning a response.
     */
    @Throws(IOException::class)
    fun fetchUrl(): HttpResponse {
        com.google.firebase.crashlytics.internal.concurrency.a_2.b()
        var body: String? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val url = buildQueryUrl(primary as String, secondary as HashMap<String, String?>)
            Log.isLoggable("FirebaseCrashlytics", 2)
            val openedConnection = URL(url).openConnection() as HttpsURLConnection
            connection = openedConnection
            // Connect and read each time out after 10,000 ms.
            openedConnection.setReadTimeout(10000)
            openedConnection.setConnectTimeout(10000)
            openedConnection.setRequestMethod("GET")
            // Headers must be added before connect(); afterwards the connection rejects them.
            for (entry in (tertiary as java.util.HashMap<String, String>).entries) {
                openedConnection.addRequestProperty(entry.key, entry.value)
            }
            openedConnection.connect()
            val responseCode = openedConnection.responseCode
            inputStream = openedConnection.inputStream
            if (inputStream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // Reads in 8,192-char chunks until read returns -1, appending only the count
                // actually read.
                val buffer = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) break
                    sb.append(buffer, 0, read)
                }
                body = sb.toString()
            }
            return HttpResponse(responseCode, body)
        } finally {
            inputStream?.close()
            if (connection != null) connection.disconnect()
        }
    }

    /**
     * The error is discarded, and no state changes.
     */
    override fun onErrorResponse(error: VolleyError) {
        error.message
    }

    /**
     * Null is rejected here, so build reports backendName as missing only when it was never set.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) throw NullPointerException("Null backendName")
        primary = backendName
    }

    /**
     * Only a top-level type of "multipart" is accepted. multipart/form-data passes, while
     * text/plain throws.
     */
    fun setMultipartType(type: MediaType) {
        if (type.type() != "multipart") {
            throw IllegalArgumentException("multipart != $type".toString())
        }
        secondary = type
    }

    /**
     * With kind 7, everything is forwarded to the scheduler's u method. Any other kind handles one
     * queued bundle: the scheduler is in tertiary, the bundle in secondary and the app id in
     * primary.
     */
    override fun onBatchUploaded(appId: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String?, List<String?>?>?) {
        when (kind) {
            7 -> (secondary as com.google.android.gms.measurement.internal.d_2).u(true, status, error, body, primary as String, tertiary as java.util.ArrayList<Any?>)

            else -> {
                val scheduler = tertiary as com.google.android.gms.measurement.internal.d_2
                StringUtils.checkNotNull(scheduler)
                // A null body becomes an empty array so that the failure branch can still decode
                // and trim it.
                val bytes: ByteArray = body ?: ByteArray(0)
                val rowId = (secondary as QueuedBundle).rowId
                val queuedAppId = primary as String
                try {
                    // Success here means 200 or 204 with no exception. A 304 counts as a failure,
                    // unlike in onUploadComplete.
                    if ((status == 200 || status == 204) && error == null) {
                        val store = scheduler.Z
                        com.google.android.gms.measurement.internal.d_2.L(store)
                        store.deleteQueuedBundle(rowId)
                        scheduler.f().verbose.log(queuedAppId, "Successfully uploaded batch from upload queue. appId, status", Integer.valueOf(status))
                        // Z(queuedAppId) is called only when the per-app flag is on, the monitor
                        // is connected and the store still has queued data for this app. Every
                        // other path calls F().
                        if (scheduler.h0().J(null, Flags.PER_APP_UPLOAD)) {
                            val monitor = scheduler.Y
                            com.google.android.gms.measurement.internal.d_2.L(monitor)
                            if (monitor.isConnected()) {
                                val appStore = scheduler.Z
                                com.google.android.gms.measurement.internal.d_2.L(appStore)
                                if (appStore.hasQueued(queuedAppId)) {
                                    scheduler.Z(queuedAppId)
                                } else scheduler.F()
                            } else scheduler.F()
                        } else scheduler.F()
                    } else {
                        val text = String(bytes, Charsets.UTF_8)
                        // Without an exception, the first 32 chars of the body are logged: a
                        // 100-char body logs 32 and a 10-char body logs all 10.
                        scheduler.f().warning.log("Network upload failed. Will retry later. appId, status, error", queuedAppId, Integer.valueOf(status), if (error == null) text.substring(0, min(32, text.length)) else error)
                        val store = scheduler.Z
                        com.google.android.gms.measurement.internal.d_2.L(store)
                        // On failure, the bundle is kept and marked for retry instead of deleted.
                        store.markRetry(rowId)
                        scheduler.F()
                    }
                } finally {
                    // These run after success, failure or a thrown exception alike.
                    scheduler.s0 = false
                    scheduler.C()
                }
            }
        }
    }

    /**
     * Classifies the upload: 200, 204 or 304 with no exception is SUCCESS. Otherwise the result is
     * BACKOFF if the status is in the comma-separated flag list, else FAILURE. It then posts a
     * status update for the row and publishes the result to waiters on the secondary
     * AtomicReference.
     */
    override fun onUploadComplete(status: Int, error: IOException?, body: ByteArray?) {
        val service = primary as com.google.android.gms.measurement.internal.b_2
        service.w()
        val row = tertiary as zzpa
        val result: zzme
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val logger = (service.X as AnalyticsRuntime).logger
            AnalyticsRuntime.checkInitialized(logger)
            logger.verbose.log(row.X, "[sgtm] Upload succeeded for row_id")
            result = zzme.SUCCESS
        } else {
            val logger = (service.X as AnalyticsRuntime).logger
            AnalyticsRuntime.checkInitialized(logger)
            logger.error.log("[sgtm] Upload failed for row_id. response, exception", row.X, status, error)
            // Matching is on strings. With a list of "429,503", status 503 gives BACKOFF and 500
            // gives FAILURE.
            val backoffCodes = Arrays.asList(*(Flags.BACKOFF_STATUS_CODES.get(null) as String).split(",").toTypedArray())
            result = if (backoffCodes.contains(status.toString())) zzme.BACKOFF else zzme.FAILURE
        }
        val ref = secondary as AtomicReference<Any?>
        val client = (service.X as AnalyticsRuntime).getServiceClient()
        val rowId = row.X
        val code = result.a()
        val creationTime = row.d0
        // The update pairs the result's code with the row id and the row's creation time d0.
        val update = zzag(code, rowId, creationTime)
        // Both assertions run before the app info is fetched and the update is posted.
        client.assertOnWorkerThread()
        client.assertInitialized()
        val appInfo = client.getAppInfo(true)
        client.post(androidx.appcompat.app.c(client, appInfo, update, 10, false))
        val logger = (service.X as AnalyticsRuntime).logger
        AnalyticsRuntime.checkInitialized(logger)
        logger.verbose.log(rowId, "[sgtm] Updated status for row_id", result)
        // notifyAll must be called while holding ref's monitor, or it throws
        // IllegalMonitorStateException. Threads waiting on ref wake up and see the result already
        // set.
        synchronized(ref) {
            ref.set(result)
            (ref as java.lang.Object).notifyAll()
        }
    }

    /**
     * Sends at most one report per 30 minutes, with -1 meaning "never". For example, last =
     * 1,000,000 and now = 2,700,000 gives a gap of 1,700,000, which is not above 1,800,000, so
     * nothing is sent. This method doesn't update the timestamp; elapsedRealtime is only passed to
     * the completion listener.
     */
    @Synchronized
    fun reportMethodInvocation(statusCode: Int, latencyMillis: Int, startTimeMillis: Long, endTimeMillis: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastLogged = tertiary as AtomicLong
        // Report at most once every 30 minutes
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > 1800000L) {
            val client = secondary as TelemetryClient
            val list = Arrays.asList(MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0,
                    latencyMillis))
            client.log(TelemetryData(0, list)).addListener(androidx.recyclerview.widget.b_2(this, elapsedRealtime, 3))
        }
    }

    /**
     * An invalid body, or a status field (read with the AppConstants.strings key) other than 200,
     * shows the server-error dialog. Parsing exceptions end the call silently. Otherwise the item
     * array picks which view to show.
     */
    override fun onResponse(response: String) {
        val valid = try {
            ApiUtils.isValidJson(response)
        } catch (e: Exception) {
            e.message
            return
        }
        val fragment = tertiary as ExchangedPointsFragment
        val items: JSONArray
        val length: Int
        try {
            if (!valid) {
                ApiUtils.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.warning), fragment.getString(R.string.ok), fragment.getString(R.string.server_error))
                return
            }
            val json = JSONObject(response)
            if (json.getInt(AppConstants.strings[209]) != 200) {
                ApiUtils.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.warning), fragment.getString(R.string.ok), fragment.getString(R.string.server_error))
                return
            }
            items = json.getJSONArray(AppConstants.strings[12])
            length = items.length()
        } catch (e: Exception) {
            e.message
            return
        }
        val cardView: View = secondary as CardView
        val emptyLayout: View = primary as LinearLayout
        try {
            if (length > 0) {
                emptyLayout.visibility = View.GONE
                cardView.visibility = View.VISIBLE
                // The recycler is set up before the adapter is read from the fragment.
                ExchangedPointsFragment.setupRecycler(fragment)
                val adapter = fragment.adapter
                val parsed = ExchangedPointsFragment.parsePoints(fragment, items)
                // The adapter's list is replaced in place, then the whole list is redrawn.
                val data = adapter.d
                data.clear()
                data.addAll(parsed)
                adapter.notifyDataSetChanged()
                return
            }
            // With zero items, the card is hidden and the empty layout is shown.
            cardView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
        @JvmField
        var cachedInstance: t_2? = null

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(url: String, map: HashMap<String, String?>): String {
            val sb = StringBuilder()
            val it = map.entries.iterator()
            if (it.hasNext()) {
                val first = it.next()
                sb.append(first.key)
                sb.append("=")
                sb.append(if (first.value != null) URLEncoder.encode(first.value, "UTF-8") else "")
            }
            while (it.hasNext()) {
                val next = it.next()
                sb.append("&")
                sb.append(next.key)
                sb.append("=")
                sb.append(if (next.value != null) URLEncoder.encode(next.value, "UTF-8") else "")
            }
            val query = sb.toString()
            return when {
                // An empty map returns the URL unchanged, with no '?' added.
                query.isEmpty() -> url
                url.contains("?") -> StringConcat.join(url, if (url.endsWith("&")) query else "&".plus(query))
                else -> "$url?$query"
            }
        }
    }
}
