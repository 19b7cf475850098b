/*
 * A multi-purpose holder: an integer kind chooses what the single payload object is, and each
 * interface method casts that payload to the type it needs. The constructors fill the payload for
 * their kind. Depending on the kind, the holder serves as a menu callback, a Glide-style loader
 * factory, a Firebase instance-id task continuation, a CameraX config with no options of its own,
 * a use-case attach-state map, a DataStore state updater, a small object pool or a
 * location-listener unregistration hook. A method called on a holder of the wrong kind fails with
 * a ClassCastException at its first cast.
 */
package app.dispatch3

import adapters.HandlerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StatFs
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p_2
import androidx.camera.core.impl.Config.OptionPriority
import androidx.camera.core.impl.c2_2
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.e2_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.h_2
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.v1_2
import androidx.camera.core.impl.w1_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.datastore.core.DataStore
import androidx.datastore.core.o_2
import androidx.datastore.core.t_2
import androidx.datastore.core.u_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.emoji2.text.m_2
import androidx.fragment.app.c0_2
import app.track.ApiManager
import app.track.ClientRequest
import api.ApiRegistration
import app.track.ListenerKey
import track.ResultListener
import api.UnregisterRequest
import callbacks.ResponseHandler
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2
import com.google.android.material.navigation.NavigationView
import com.braretix.fordcambodia.android.R
import com.braretix.fordcambodia.android.activity.ActivityAssistant
import com.braretix.fordcambodia.android.activity.ActivityConnectCar
import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator
import com.braretix.fordcambodia.android.activity.ActivityHome
import com.braretix.fordcambodia.android.activity.ActivityLogin
import com.braretix.fordcambodia.android.activity.ActivitySetting
import combine.ProviderGroup
import app.camera.OptionsHelper
import common.ProviderTriple
import app.util2.AppConstants
import androidx.core.util.Consumer
import di.CachingProvider
import di.Provider
import inject.DependencyProvider
import fetcher.AssetFetcher
import fetcher.DataFetcher
import loading.DelegateLoader
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.MultiModelLoaderFactory
import loader.ModelLoader
import loader.ModelLoaderFactory
import app.processing.OptionCallback
import pool.ContextResource
import pool.PooledEntry
import provider.InstanceProvider
import tasks.Continuation
import kotlinx.coroutines.flow.internal.i_2
import tasks.TaskSource
import app.util.Delegate
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.n_2
import okhttp3.x_2

/**
 * The primary constructor stores kind and payload as given. Every secondary constructor first
 * calls it with a null payload and then replaces that payload, so a holder's behaviour is fixed
 * once construction ends, except for code that writes payload directly.
 */
class DispatchHolder(
    @JvmField
    val kind: Int,
    @JvmField
    var payload: Any?
) : MenuCallback,
    p_2,
    androidx.camera.core.impl.p_2,
    e1_2,
    ResultListener,
    Provider,
    InstanceProvider,
    ModelLoaderFactory,
    AssetFetcherFactory,
    Continuation<Any?, Any?> {

    // ── Companion ─────────────────────────────────────────────────────────────
    companion object {
        /**
         * Volatile, so a holder written here by one thread is seen by other threads that read it
         * later.
         */
        @Volatile
        @JvmField
        var instance: DispatchHolder? = null
    }

    // ── Constructors ──────────────────────────────────────────────────────────

    /** Kind-only constructor: creates the appropriate empty/default holder. */
    constructor(kind: Int) : this(kind, null) {
        // Kinds not listed here, such as 0 or 3, fall to the else branch and get an empty HashSet,
        // which getItems expects.
        when (kind) {
            4 -> payload = androidx.camera.core.impl.d_2(Any())
            // A counter payload starting at zero.
            7 -> payload = AtomicInteger(0)
            // The value u_2.b placed here is the same one that updateState treats as "no real
            // state yet", so the first update always replaces it.
            8 -> payload = n_2(u_2.b)
            11 -> payload = ArrayDeque<Any>()
            15 -> {
                // kind 15 keeps a null payload
            }
            24 -> payload = HashMap<Any, Any>()
            // Delegate(21) is the value that create() later unwraps through DelegateLoader for
            // kinds other than 23.
            26 -> payload = Delegate(21)
            else -> payload = HashSet<Any>()
        }
    }

    /** Kind 19: builds a chain of cached providers around the given value. */
    constructor(m_: m_2) : this(19, null) {
        // A single kind-18 holder, c1, is shared by every provider in the chain, so all of them
        // read the same wrapped value through appUpdateInfo().
        val c1 = DispatchHolder(18, m_)
        val c2 = CachingProvider.cached(com.google.android.play.core.appupdate.d_2(c1, 1))
        val c3 = CachingProvider.cached(ProviderGroup(11, c1, c2, false))
        val c4 = CachingProvider.cached(com.google.android.play.core.appupdate.d_2(c1, 0))
        val c5 = CachingProvider.cached(ProviderTriple(c3, c4, c1, 9))
        // Each stage is wrapped by CachingProvider.cached, and the outermost provider becomes the
        // payload. c5 depends on c3, c4 and c1, and c3 depends on c1 and c2.
        this.payload = CachingProvider.cached(
            Delegate(15, c5)
        )
    }

    /** Kind 25: stores the handler and registers itself as a listener. */
    constructor(registration: ApiRegistration, handler: ResponseHandler) : this(25, handler) {
        // The listener wraps this holder, so callbacks from the registration reach this object
        // while the handler stays in payload.
        registration.addListener(HandlerAdapter(1, this))
    }

    /** Context-based constructor: kind 21 builds the picasso HTTP client, any other kind a context resource. */
    constructor(context: Context, kind: Int) : this(kind, null) {
        // Only kind 21 is special. Any other kind gets a ContextResource wrapper around the
        // context.
        when (kind) {
            21 -> {
                val builder = com.squareup.picasso.a0_2.a
                val file = File(context.applicationContext.cacheDir, "picasso-cache")
                if (!file.exists()) file.mkdirs()

                // Cache size: 2% of the disk, clamped between 5 MB and 50 MB
                var size = 5242880L
                try {
                    val statFs = StatFs(file.absolutePath)
                    val available = statFs.blockCountLong * statFs.blockSizeLong / 50L
                    size = Math.min(available, 52428800L)
                } catch (ignored: IllegalArgumentException) {
                    // keep default 5 MB
                }
                // This runs after the try as well as after the catch, so the 5 MB floor holds even
                // when StatFs succeeds on a very small disk.
                size = maxOf(size, 5242880L)

                val wVar = okhttp3.w_2()
                // An OkHttp disk cache in the picasso-cache directory is set on the builder before
                // the builder is wrapped into the payload.
                wVar.k = okhttp3.Cache(file, size)
                this.payload = x_2(wVar)
            }
            else -> {
                this.payload = ContextResource(context)
            }
        }
    }

    /** Kind 22: holds the JPEG metadata quirk, if present. */
    constructor(quirks: Quirks) : this(22, null) {
        // quirks.get returns null when the quirk is absent, and the payload is then null.
        this.payload = quirks.get(IncorrectJpegMetadataQuirk::class.java)
    }

    /** Kind 6: holds a map of use case states keyed by name. */
    constructor(s: String) : this(6, null) {
        // Insertion order is kept, so the attached lists below list use cases in the order they
        // were added. The string argument is not stored.
        this.payload = LinkedHashMap<Any, Any>()
    }

    private fun ignoreMenu(menu: MenuBuilder?) {}

    // ── Loader factories ──────────────────────────────────────────────────────
    override fun create(multiFactory: MultiModelLoaderFactory): ModelLoader =
        when (kind) {
            // For kind 23 the holder passes itself as the third argument. Through openAsset, it
            // also serves as the AssetFetcherFactory for that loader.
            23 -> AssetUriLoader((payload as AssetManager), 0, this)
            else -> DelegateLoader(payload as Delegate)
        }

    @Throws(IOException::class)
    override fun then(task: TaskSource<Any?>): Any? {
        // A null task result is treated the same as an unavailable service.
        val bundle = task.getResult() as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var str = bundle.getString("registration_id")
        // A present registration_id is returned at once. Otherwise an unregistered value is
        // returned if one exists. Only when both are missing is the error key checked.
        if (str == null) {
            str = bundle.getString("unregistered")
            if (str == null) {
                val error = bundle.getString("error")
                // "RST" maps to a dedicated reset message. Any other error text becomes the
                // IOException message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // The initial capacity is the bundle text length plus 21, the length of the
                // "Unexpected response: " prefix.
                val obj = bundle.toString()
                val length = obj.length
                Log.w(
                    "FirebaseInstanceId",
                    OptionsHelper.appendTwoStrings(StringBuilder(length + 21), "Unexpected response: ", obj),
                    Throwable()
                )
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return str
    }

    /**
     * Each call opens a new AssetFetcher for the named asset with mode argument 1.
     */
    override fun openAsset(assetManager: AssetManager, s: String): DataFetcher =
        AssetFetcher(assetManager, s, 1)

    // ── Session settings ──────────────────────────────────────────────────────
    override fun get(): Any {
        // The payload must be a DependencyProvider that yields a DataStore. Each call builds a new
        // SettingsCache around it.
        val g_ = (payload as DependencyProvider).get() as DataStore
        return com.google.firebase.sessions.settings.SettingsCache(g_)
    }

    /**
     * Used by the kind-18 holder created in the kind-19 constructor. It returns the target field
     * of its payload.
     */
    override fun appUpdateInfo(): Any? =
        (payload as m_2).target

    // ── Observer ──────────────────────────────────────────────────────────────

    override fun b(value: Any?) {
        // Only valid for holders whose payload is a Consumer. Each value is passed straight
        // through.
        val consumer = payload as Consumer<Any?>
        consumer.accept(value)
    }

    override fun onError(e1: Throwable) {
        d0_2.c("ObserverToConsumerAdapter")
    }

    // ── Config ────────────────────────────────────────────────────────────────
    fun verifyNoDefaults() {
        // Throws when option p_2.f resolves to a non-null value. With h1_2.Z as the config, the
        // lookup is expected to fall back to the null default.
        val mVar = q() as h1_2
        if (mVar.Q(androidx.camera.core.impl.p_2.f, null) != null) {
            throw ClassCastException()
        }
    }

    /**
     * The config returned is always h1_2.Z, so every option query below answers from that config
     * through OptionsHelper.
     */
    override fun q(): g0_2 =
        h1_2.Z

    /**
     * The option queries all delegate to OptionsHelper and pass this holder, so they share one
     * lookup path.
     */
    override fun I(c1: androidx.camera.core.impl.c): Set<*> =
        OptionsHelper.getOptionPriorities(this, c1)

    override fun x(c1: androidx.camera.core.impl.c): Any? =
        OptionsHelper.retrieveOption(this, c1)

    override fun g(c1: androidx.camera.core.impl.c): Boolean {
        return OptionsHelper.containsOption(this, c1)
    }

    override fun j(c1: androidx.camera.core.impl.c, priority: OptionPriority): Any? =
        OptionsHelper.retrieveOptionWithPriority(this, c1, priority)

    override fun A(): Set<*> =
        OptionsHelper.listOptions(this)

    override fun P(c1: androidx.camera.core.impl.c): OptionPriority =
        OptionsHelper.getOptionPriority(this, c1)

    override fun Q(c1: androidx.camera.core.impl.c, o1: Any?): Any? =
        OptionsHelper.retrieveOptionOrDefault(this, c1, o1)

    override fun v(visitor: OptionCallback) {
        OptionsHelper.visitOptions(this, visitor)
    }

    // ── Use case attach state ─────────────────────────────────────────────────

    fun getAttachedBuilder(): v1_2 {
        // The builder collects field a of every entry whose e flag is set, in map order. Entries
        // with the flag cleared are skipped.
        val builder = v1_2()
        val list = ArrayList<String>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            val value = entry.value as c2_2
            if (value.e) {
                builder.a(value.a)
                list.add(entry.key as String)
            }
        }
        list.toString()
        d0_2.a("UseCaseAttachState")
        return builder
    }

    /**
     * Same filter as getAttachedBuilder. The result is a read-only collection, so callers cannot
     * alter this list.
     */
    fun getAttachedConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            if ((entry.value as c2_2).e) {
                list.add((entry.value as c2_2).a)
            }
        }
        // The list is freshly built on each call, so later map changes do not show up in it.
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Like getAttachedConfigs, but it collects field b instead of field a.
     */
    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            if ((entry.value as c2_2).e) {
                list.add((entry.value as c2_2).b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * An unknown name counts as not attached instead of causing a lookup failure.
     */
    fun isAttached(s: String?): Boolean {
        val map = payload as LinkedHashMap<*, *>
        if (!map.containsKey(s)) {
            return false
        }
        return (map[s] as c2_2).e
    }

    /**
     * Unknown names are ignored, so this method only refreshes use cases already in the map and
     * never adds one.
     */
    fun updateUseCase(s: String?, w1_: w1_2?, e2_: e2_2?, h_: h_2?, list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val map = payload as LinkedHashMap<String?, c2_2>
        if (!map.containsKey(s)) {
            return
        }
        // The new record copies the e and f fields from the old one. Replacing a use case's data
        // therefore keeps its attach flags. Without this copy, an update would silently detach it.
        val info = c2_2(w1_, e2_, h_, list)
        val previous = map[s] as c2_2
        info.e = previous.e
        info.f = previous.f
        map[s] = info
    }

    // ── State flow ────────────────────────────────────────────────────────────

    fun getCurrentState(): t_2? {
        // The flow's raw value is read through n_2.c0. The sentinel i_2.a stands for "no value"
        // and is returned as null.
        val flow = payload as n_2
        val nullSymbol = kotlinx.coroutines.flow.internal.i_2.a
        val current = n_2.c0.get(flow)
        return (if (current === nullSymbol) null else current) as t_2?
    }

    fun updateState(newState: t_2) {
        var flow: n_2
        var current: Any?
        var next: Any
        // Merge the new state into the current one and retry until the swap succeeds
        do {
            // Payload and current value are read again on every pass, so a retry always merges
            // against the latest state, never a stale one.
            flow = payload as n_2
            next = kotlinx.coroutines.flow.internal.i_2.a
            current = n_2.c0.get(flow)
            if (current === next) {
                current = null
            }
            var state = current as t_2?
            if (if (state is o_2) false else state != u_2.b) {
                if (state !is androidx.datastore.core.Data) {
                    if (state !is androidx.datastore.core.Final) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Example: if the current Data has version 3, a new state with version 5
                    // replaces it, while one with version 3 or lower leaves it unchanged.
                    val version = state.a
                    if (newState.a > version) {
                        state = newState
                    }
                }
            } else {
                state = newState
            }
            // A null current value is turned back into the sentinel so that the comparison in b
            // matches the raw stored value.
            if (current == null) {
                current = next
            }
            if (state != null) {
                next = state
            }
        } while (!flow.b(current, next))
    }

    // ── Sets and pools ────────────────────────────────────────────────────────

    fun getItems(): Set<Any?> {
        // The lock is the set itself. The returned set is a read-only view of the live set, not a
        // copy.
        @Suppress("UNCHECKED_CAST")
        synchronized(payload as HashSet<Any?>) {
            return Collections.unmodifiableSet(payload as HashSet<Any?>)
        }
    }

    /**
     * Takes a pooled entry under the deque's lock so that concurrent callers never receive the
     * same entry.
     */
    fun obtain(): PooledEntry {
        @Suppress("UNCHECKED_CAST")
        val entry = synchronized(payload as ArrayDeque<PooledEntry>) {
            (payload as ArrayDeque<PooledEntry>).poll()
        }
        // An empty pool is not an error: a new entry is created instead.
        return entry ?: PooledEntry()
    }

    /**
     * Entries offered when ten are already pooled are not stored and are left for garbage
     * collection.
     */
    fun release(entry: PooledEntry) {
        @Suppress("UNCHECKED_CAST")
        synchronized(payload as ArrayDeque<PooledEntry>) {
            // Keep at most 10 pooled entries
            if ((payload as ArrayDeque<PooledEntry>).size < 10) {
                (payload as ArrayDeque<PooledEntry>).offer(entry)
            }
        }
    }

    // ── Menus ─────────────────────────────────────────────────────────────────

    override fun onItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        when (kind) {
            2 -> {
                // A null A0 listener means nothing handles the click, so false is returned.
                val listener = (payload as ActionMenuView).A0
                if (listener != null) {
                    // Walks the listener's toolbar state list and returns true at the first entry
                    // whose a.o() returns true. The answer is false if no entry does.
                    val iterator =
                        (((listener as DispatchHolder).payload as androidx.appcompat.widget.ToolbarMenuState).H0.Z as CopyOnWriteArrayList<*>).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            return false
                        }
                    } while (!(iterator.next() as c0_2).a.o())
                    return true
                }
                return false
            }
            else -> {
                // The payload is the drawer's listener: ActivityHome.onNavigationItemSelected.
                val listener = payload
                // In this branch, any item counts as handled whenever a listener exists, including
                // item ids not matched below.
                var handled = false
                if (listener != null) {
                    val home = listener as ActivityHome
                    // The drawer is closed before any navigation, so it is already shut when the
                    // user comes back.
                    home.findViewById<DrawerLayout>(R.id.drawer)?.closeDrawers()
                    when (item.itemId) {
                        R.id.assistant -> try {
                            home.startActivity(Intent(home, ActivityAssistant::class.java))
                            home.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        } catch (ignored: Exception) {
                        }
                        R.id.comment -> home.openWebviewDetail(AppConstants.strings[102], home.getString(R.string.comment))
                        R.id.connect -> try {
                            home.startActivity(Intent(home, ActivityConnectCar::class.java))
                            home.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        } catch (ignored: Exception) {
                        }
                        R.id.financing -> {
                            val map = HashMap<String, String>()
                            map[AppConstants.strings[32]] = "0"
                            try {
                                val intent = Intent(home, ActivityFinancingCalculator::class.java)
                                intent.putExtra("map", map)
                                home.startActivity(intent)
                                home.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            } catch (ignored: Exception) {
                            }
                        }
                        R.id.power_by -> {
                            val uri = Uri.parse("http://www.dealer.example/locations/phnom-penh/")
                            home.startActivity(Intent("android.intent.action.VIEW", uri))
                        }
                        R.id.setting -> try {
                            home.startActivity(Intent(home, ActivitySetting::class.java))
                            home.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        } catch (ignored: Exception) {
                        }
                        R.id.survey -> home.openWebviewDetail(AppConstants.strings[103], home.getString(R.string.survey))
                        // Both items open login for result request code 302. Only the value stored
                        // under AppConstants.strings[12] differs: "303" for vehecle and "305" for
                        // my_booking.
                        R.id.vehecle, R.id.my_booking -> {
                            val map = HashMap<String, String>()
                            map[AppConstants.strings[12]] = if (item.itemId == R.id.vehecle) "303" else "305"
                            try {
                                val intent = Intent(home, ActivityLogin::class.java)
                                intent.putExtra("map", map)
                                home.startActivityForResult(intent, 302)
                                home.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                        else -> {
                        }
                    }
                    // Launch failures caught above still count as handled.
                    handled = true
                }
                return handled
            }
        }
    }

    override fun onMenuChanged(menu: MenuBuilder?) {
        when (kind) {
            2 -> {
                // Kind 2 forwards menu changes to the ActionMenuView's v0 callback when one is
                // set. Other kinds ignore them.
                val callback = (payload as ActionMenuView).v0
                callback?.onMenuChanged(menu)
            }
            else -> return
        }
    }

    // ── Listener unregistration ───────────────────────────────────────────────

    override fun onLocationResult(o1: Any?) {
        // This holder's payload must be the location object whose d field holds the listener
        // state.
        val d: x3_2 = (payload as com.google.android.gms.internal.location.h_2).d
        // Clearing Y and reading the listener key happen under d's lock, so they take effect
        // together with respect to other code holding that lock.
        val key = synchronized(d) {
            d.Y = false
            (d.Z as com.google.android.gms.common.api.internal.ListenerHolder).b as ListenerKey?
        }
        // With no key, nothing is registered, so no unregister request is sent.
        if (key != null) {
            val api: com.google.android.gms.common.api.GoogleApi = d.b0 as com.google.android.gms.location.FusedLocationProviderClient
            val manager: ApiManager = api.h
            // A new task source is attached to the manager and carried by the request, so the
            // unregister result arrives through it.
            val completer = TaskSource<Any?>()
            manager.attachTask(completer, 2441, api)
            val request = UnregisterRequest(key, completer)
            val counter: AtomicInteger = manager.requestCounter
            // The message is tagged with the counter's current value. It is read, not incremented,
            // here.
            val message = ClientRequest(request, counter.get(), api)
            val handler: Handler = manager.handler
            // Message code 13 is posted to the manager's handler, which performs the
            // unregistration on that handler's thread.
            handler.sendMessage(handler.obtainMessage(13, message))
        }
    }
}
