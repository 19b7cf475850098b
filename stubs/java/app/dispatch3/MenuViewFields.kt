// Stand-in for appcompat-internal fields of ActionMenuView (R8 names) that the toolbar menu
// callbacks read: A0 is the item-click listener and v0 the menu-builder callback. The served
// appcompat 1.3.1 keeps both private, so they are kept here, one pair per view.
package app.dispatch3

import androidx.appcompat.widget.ActionMenuView
import menu.MenuCallback
import java.util.WeakHashMap

private val itemClickListeners = WeakHashMap<ActionMenuView, Any?>()
private val menuCallbacks = WeakHashMap<ActionMenuView, MenuCallback?>()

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
