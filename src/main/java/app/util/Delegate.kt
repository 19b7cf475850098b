/*
 * Gathers many unrelated callback, factory, loader and stream interfaces into one class whose
 * instances carry a kind number and a target object. Each method casts target to the one type that
 * method needs, so an instance only serves the interfaces matching the target it was built with.
 * The kind number chooses the target in the secondary constructors and picks a branch in create
 * and get. The work covers byte reading from a stream, copying a stream into a file, finding where
 * a JPEG ends, toolbar and menu callbacks, window insets for a drawer, swipe dismissal and
 * applying location updates to a map.
 */
package app.util

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m_2
import androidx.appcompat.widget.q0_2
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.fragment.app.c0_2
import imageheader.EndOfFileException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigation.NavigationView
import com.braretix.fordcambodia.android.R
import callbacks.LoginCallback
import app.click.LocationHolder
import commands.ViewCommand
import androidx.core.content.ContextCompat
import deferred.DeferredLifecycleHelper
import di.InstanceFactory
import di.Provider
import dynamic.DeferredAction
import com.google.android.gms.dynamic.LifecycleDelegate
import encoding.Encoder
import encoding.Options
import fetcher.AssetFetcher
import fetcher.DataFetcher
import fetcher.UriFetcher
import androidx.core.graphics.Insets
import imageheader.ByteReader
import inject.DependencyProvider
import device.DeviceQuirkHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.ConvertingModelLoader
import loader.ModelCache
import loader.ModelConverter
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader
import app.delegate.MapDelegate
import app.delegate.UiSettingsDelegate
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import menu.PresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder
import persistence.EventDatabase
import pool.ArrayPool
import provider.InstanceProvider
import track.ResultListener
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import viewsupport.ViewSupport
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each override casts target without checking, so calling a method whose expected type differs
 * from the stored target throws ClassCastException.
 */
class Delegate(
    val kind: Int,
    @JvmField var target: Any?,
) : PresenterCallback,
    q0_2,
    MenuCallback,
    Flow<Any?>,
    ViewCommand,
    ResultListener,
    com.google.android.material.button.a_2,
    OnApplyWindowInsetsListener,
    InstanceProvider,
    Provider,
    ModelLoaderFactory,
    AssetFetcherFactory,
    Encoder,
    UriFetcherFactory,
    ByteReader,
    DependencyProvider {
    /**
     * The flag is ignored and target starts out null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 17 holds an LruCache sized from the device memory class.
     */
    constructor(context: Context) : this(17, createCache(context))

    /**
     * Picks the target from the kind: 18, 20 and 21 each get their own object, and every other
     * kind gets a fresh AtomicBoolean set to false.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Holds null when the quirk is not registered, and findJpegEnd then returns the full
            // array size.
            18 -> DeviceQuirkHolder.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            20 -> ModelConverter(7)
            // Kind 21 holds a ModelCache built with 500L, while kind 20 holds ModelConverter(7),
            // which create hands to ConvertingModelLoader.
            21 -> ModelCache(500L)
            else -> AtomicBoolean(false)
        },
    )

    companion object {
        // Needs an ActivityManager from the context, since both memory-class values come from it.
        private fun createCache(context: Context): Any {
            com.squareup.picasso.a0_2.a
            // The large-heap flag on applicationInfo selects largeMemoryClass over memoryClass.
            val systemService = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // One seventh of the app's memory class (large one for large-heap apps), in bytes.
            val memoryClass =
                if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    systemService.largeMemoryClass
                } else {
                    systemService.memoryClass
                }
            // The multiply runs in Long before toInt, so large memory classes do not overflow Int.
            // For example, 192 MB gives 192 × 1048576 / 7 = 28760941 bytes.
            return com.squareup.picasso.LruCache((memoryClass * 1048576L / 7L).toInt())
        }
    }

    /**
     * The multiFactory argument is unused. Kind 19 needs an AssetManager target and kind 20 a
     * ModelConverter target, and every other kind builds a UriLoader that uses this instance as
     * its fetcher factory.
     */
    override fun create(multiFactory: MultiModelLoaderFactory): ModelLoader =
        when (kind) {
            19 -> AssetUriLoader(target as AssetManager, 0, this)
            20 -> ConvertingModelLoader(1, target as ModelConverter)
            else -> UriLoader(this)
        }

    /**
     * A null from the wrapped provider becomes a NullPointerException instead of being returned.
     */
    override fun appUpdateInfo(): Any =
        (target as InstanceProvider).appUpdateInfo() as com.google.android.play.core.appupdate.AppUpdateManager?
            ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method",
            )

    /**
     * A submenu closes its root menu first, and the event is then passed to c0 only when c0 is
     * set.
     */
    override fun onMenuModeChange(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        (target as m_2).c0?.onMenuModeChange(menu, allMenusAreClosing)
    }

    /**
     * Returns how many bytes were actually passed over. A negative request returns 0 without
     * touching the stream.
     */
    override fun skipBytes(n: Long): Long {
        if (n < 0) return 0
        var remaining = n
        while (remaining > 0) {
            // skip may return 0 before the end of the stream, so a zero result is not treated as
            // the end by itself.
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                // Reading one byte tells a stalled skip apart from the end of the stream, and a
                // byte read this way still counts toward the skip. For example, with n = 10, a
                // skip of 4, then 0, then a successful read leaves 5 remaining.
                if ((target as InputStream).read() == -1) break
                remaining--
            }
        }
        // Equals n unless the stream ended early.
        return n - remaining
    }

    override fun onPageSelected(position: Int) = Unit

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as LoginCallback).collect(androidx.datastore.core.j_2(collector))
    }

    override fun fromUri(uri: Uri): DataFetcher = UriFetcher(target as ContentResolver, uri, 1)

    /**
     * Reads a single byte, so the result ranges from 0 to 255. The end of the stream throws
     * EndOfFileException instead of returning -1.
     */
    override fun readShort(): Short =
        (target as InputStream).read().let { byte ->
            if (byte == -1) throw EndOfFileException() else byte.toShort()
        }

    override fun onIndexChanged(index: Int) = Unit

    /**
     * Kind 16 builds the local settings object, and every other kind builds the event database
     * with the fixed name. Both read the Context from the InstanceFactory target.
     */
    override fun get(): Any {
        if (kind == 16) {
            val context = (target as InstanceFactory).instance as Context
            return com.google.firebase.sessions.settings.LocalOverrideSettings(context)
        }
        val context = (target as InstanceFactory).instance as Context
        val version = EventDatabase.VERSION
        return EventDatabase(version, context, "com.google.android.datatransport.events")
    }

    /**
     * Returns false and leaves the view untouched when the state rejects this view.
     */
    override fun dismiss(view: View): Boolean {
        val behavior = target as com.google.android.material.behavior.SwipeDismissState<*>
        if (behavior.canSwipeDismissView(view)) {
            ViewSupport.viewMap
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDir = behavior.c0
            // Moves left (negative width) when c0 is 0 in right-to-left layout or 1 in
            // left-to-right layout, and moves right otherwise. For example, a 300-pixel view with
            // c0 = 0 in left-to-right layout moves by +300.
            val offsetX =
                if (swipeDir == 0 && isRtl || swipeDir == 1 && !isRtl) {
                    -view.width
                } else {
                    view.width
                }
            // Shifts the view a full width sideways and hides it before Y is told about the
            // dismissal.
            ViewCompat.offsetLeftAndRight(view, offsetX)
            view.alpha = 0f
            behavior.Y?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Returns true after the whole stream is copied, and false on an IOException. Any other
     * Throwable is rethrown after cleanup.
     */
    override fun encodeToFile(
        data: Any?,
        file: File,
        options: Options,
    ): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        // Borrows a 65536-byte buffer from the pool. Every exit path below puts it back exactly
        // once.
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            var len = 0
            while (stream.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
            output.close()
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
            try {
                output?.close()
            } catch (_: IOException) {
            }
            // The buffer goes back to the pool before returning so a failed copy does not leak it.
            pool.put(buffer)
            return false
        } catch (e: Throwable) {
            try {
                output?.close()
            } catch (_: IOException) {
            }
            pool.put(buffer)
            throw e
        }
        // On success the output has already been closed inside the try, and a second close that
        // throws is ignored.
        try {
            output?.close()
        } catch (_: IOException) {
        }
        pool.put(buffer)
        return true
    }

    /**
     * Combines two single-byte reads, the first one as the high byte. For example, the bytes 0x12
     * and 0x34 give 0x1234.
     */
    override fun readUnsignedShort(): Int = (readShort().toInt() shl 8) or readShort().toInt()

    /**
     * Stores the system window insets in c0 of the frame, creating the Rect the first time.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val drawer = target as com.google.android.material.navigation.InsetsFrame
        if (drawer.c0 == null) {
            drawer.c0 = Rect()
        }
        drawer.c0.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        val presenter = drawer.j0
        val topInset = insets.systemWindowInsetTop
        // Top padding is only recomputed when the top inset changes, which keeps x0 equal to the
        // last inset applied.
        if (presenter.x0 != topInset) {
            presenter.x0 = topInset
            // The padding becomes the top inset only when Y has no children and v0 is true, and is
            // 0 otherwise. For example, an inset of 24 with no children and v0 true gives 24.
            val paddingTop =
                if (
                    presenter.Y.childCount > 0 || !presenter.v0
                ) {
                    0
                } else {
                    presenter.x0
                }
            val recycler = presenter.X
            recycler.setPadding(0, paddingTop, 0, recycler.paddingBottom)
        }
        val recycler = presenter.X
        // The bottom padding follows the bottom inset on every call, even when the top inset
        // stayed the same.
        recycler.setPadding(0, recycler.paddingTop, 0, insets.systemWindowInsetBottom)
        ViewCompat.dispatchApplyWindowInsets(presenter.Y, insets)
        val impl = insets
        // Drawing is skipped when every inset is zero or when b0 is null.
        drawer.setWillNotDraw(impl.systemWindowInsets.equals(Insets.NONE) || drawer.b0 == null)
        drawer.postInvalidateOnAnimation()
        // The returned copy has its system window insets consumed, so later listeners see none.
        return impl.consumeSystemWindowInsets()
    }

    /**
     * Ignores the root menu Z, records the chosen submenu item id in w0, and forwards the
     * selection to c0, answering false when c0 is absent.
     */
    override fun onSubMenuSelected(subMenu: MenuBuilder): Boolean {
        val main = target as m_2
        if (subMenu === main.Z) return false
        val last = (subMenu as SubMenuBuilder).item.itemId
        main.w0 = last
        return main.c0?.onSubMenuSelected(subMenu) ?: false
    }

    override fun onItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        target as Toolbar
        return false
    }

    /**
     * Callbacks run only when u0 is absent or its i() returns false. The copy-on-write list
     * iterates over a snapshot, so callbacks may change it during the loop.
     */
    override fun onMenuChanged(menu: MenuBuilder) {
        val toolbar = target as androidx.appcompat.widget.ToolbarMenuState
        val overflow = toolbar.b0.u0
        if (overflow == null || !overflow.i()) {
            for (callback in toolbar.H0.Z as CopyOnWriteArrayList<c0_2>) {
                callback.a.s()
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
    ) = Unit

    override fun openAsset(
        assetManager: AssetManager,
        filename: String,
    ): DataFetcher = AssetFetcher(assetManager, filename, 0)

    /**
     * Any IOException is swallowed, and whatever text was written before the failure is returned.
     */
    fun toJson(value: Any?): String {
        return StringWriter().also { writer ->
            try {
                val adapter = (target as JsonEncoderSettings).run {
                    JsonEncodingContext(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues)
                }
                adapter.add(value)
                adapter.close()
                // Flushing after close makes sure the buffered JSON reaches the StringWriter
                // before toString.
                adapter.jsonWriter.flush()
            } catch (_: IOException) {
            }
        }.toString()
    }

    /**
     * Returns the number of bytes that make up the image, and the full length whenever no scan is
     * needed or no end is found.
     */
    fun findJpegEnd(jpegData: ByteArray): Int {
        // The segment walk only runs when the quirk is registered and the device matches the quirk
        // model list, the quirk check b() passes, or the data is larger than 10000000 bytes.
        if ((target as LargeJpegImageQuirk?) != null &&
            (
                ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                    LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US))) ||
                    LargeJpegImageQuirk.b() || jpegData.size > 10000000
                )
        ) {
            // Walk the segments up to start-of-scan, then search for the end-of-image marker.
            var offset = 2
            // Needs four bytes per segment header, so a truncated header stops the walk and
            // returns the full size.
            while (offset + 4 <= jpegData.size) {
                // A segment that does not start with -1 stops the walk.
                if (jpegData[offset].toInt() != -1) break
                var scanIndex = offset + 2
                // marker holds the two bytes at offset + 2 and offset + 3, high byte first, and
                // the loop uses it as the distance to the next segment.
                val marker =
                    (
                        ((jpegData[scanIndex].toInt() and 0xFF) shl 8) or
                            (jpegData[offset + 3].toInt() and 0xFF)
                    )
                // At the -38 marker the search starts at offset + 2 and moves one byte at a time.
                if (jpegData[offset + 1].toInt() == -38) {
                    while (true) {
                        val end = scanIndex + 2
                        if (end > jpegData.size) {
                            return jpegData.size
                        }
                        // The pair -1, -39 ends the image, and the returned length includes both
                        // bytes.
                        if (jpegData[scanIndex].toInt() == -1 &&
                            jpegData[scanIndex + 1].toInt() == -39
                        ) {
                            return end
                        }
                        scanIndex++
                    }
                }
                // Jumps past the two marker bytes and the segment. For example, at offset 2 with
                // length bytes 0x00 and 0x10, the next offset is 2 + 16 + 2 = 20.
                offset += marker + 2
            }
            return jpegData.size
        }
        return jpegData.size
    }

    /**
     * The delegate is set before the pending actions run, so they act on the new listener. The
     * queue is then cleared and the saved state dropped, so nothing runs twice.
     */
    fun replaceListener(newListener: LifecycleDelegate) {
        (target as DeferredLifecycleHelper).let {
            it.delegate = newListener
            it.pendingActions.forEach { action -> (action as DeferredAction).run() }
            it.pendingActions.clear()
            it.savedState = null
        }
    }

    /**
     * Uses the last location in X, and does nothing when the activity has no map yet.
     */
    override fun onLocationResult(result: Any?) {
        result as LocationHolder
        val locationResult = target as LocationResult
        val activity = result.activity
        if (activity.googleMap != null) {
            try {
                activity.latitude = (locationResult.X.last() as Location).latitude
                activity.longitude = (locationResult.X.last() as Location).longitude
                // Zero means granted, so either the fine or the coarse location permission is
                // enough.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION",
                    ) == 0 ||
                    ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_COARSE_LOCATION",
                    ) == 0
                ) {
                    // Both transactions pass the boolean true to the map delegates.
                    val uiSettings = activity.googleMap.uiSettings
                    try {
                        val delegate: com.google.android.gms.internal.location.a_2 =
                            uiSettings.delegate as UiSettingsDelegate
                        val parcel = delegate.O()
                        com.google.android.gms.internal.maps.i_2.a
                        parcel.writeInt(1)
                        delegate.Q(parcel, 3)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    val map = activity.googleMap
                    try {
                        val delegate: com.google.android.gms.internal.location.a_2 =
                            map.delegate as MapDelegate
                        val parcel = delegate.O()
                        parcel.writeInt(1)
                        delegate.Q(parcel, 22)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // Stations load only after both map transactions are sent. The outer catch
                    // takes any Exception, including the wrapped RemoteExceptions, so nothing
                    // reaches the caller.
                    activity.loadNearbyStations(3, R.drawable.ic_pin_ford, 12f)
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
