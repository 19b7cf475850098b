// Stand-in for appcompat-internal fields (R8 names) that the toolbar menu callbacks read: on
// ActionMenuView, A0 is the item-click listener and v0 the menu-builder callback; on Toolbar, H0 is
// the menu-host helper whose list Z holds the menu providers. The served appcompat 1.3.1 keeps the
// first two private and has no menu-host helper, so they are kept here, one set per view.
package app.dispatch3

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import menu.MenuCallback
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

private val itemClickListeners = WeakHashMap<ActionMenuView, Any?>()
private val menuCallbacks = WeakHashMap<ActionMenuView, MenuCallback?>()
private val menuHosts = WeakHashMap<Toolbar, MenuHostState>()

class MenuHostState {
    @JvmField
    val Z = CopyOnWriteArrayList<Any?>()
}

var ActionMenuView.A0: Any?
    get() = synchronized(itemClickListeners) { itemClickListeners[this] }
    set(value) {
        synchronized(itemClickListeners) { itemClickListeners[this] = value }
    }

var ActionMenuView.v0: MenuCallback?
    get() = synchronized(menuCallbacks) { menuCallbacks[this] }
    set(value) {
        synchronized(menuCallbacks) { menuCallbacks[this] = value }
    }

val Toolbar.H0: MenuHostState
    get() = synchronized(menuHosts) { menuHosts.getOrPut(this) { MenuHostState() } }
