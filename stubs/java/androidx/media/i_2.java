// Stand-in for the measurement service's log-event task (R8 filed it under this media name): run
// on the worker, it records the event with the service's measurement object.
package androidx.media;

import android.os.Bundle;

import app.track.TaskDispatcher;

public final class i_2 implements Runnable {
    private final TaskDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final Bundle params;
    // Kind 3 (added for CallbackDispatcher): appcompat's CascadingMenuPopup submenu switch, run a
    // moment after an item is hovered; 0 is the log-event task above.
    private final int kind;
    private final Object[] hover;

    public i_2(TaskDispatcher dispatcher, String origin, String name, Bundle params) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = 0;
        this.hover = null;
    }

    // popup: the CallbackDispatcher whose target is the PopupController; next: the PopupMenuEntry after
    // the hovered menu, or null.
    public i_2(Object popup, Object next, android.view.MenuItem item, androidx.appcompat.view.menu.MenuBuilder menu, int kind) {
        this.dispatcher = null;
        this.origin = null;
        this.name = null;
        this.params = null;
        this.kind = kind;
        this.hover = new Object[]{popup, next, item, menu};
    }

    // Closes the submenu shown after the hovered one, then opens the hovered item's submenu.
    private void switchSubmenu() {
        app.dispatch2.PopupController popup = (app.dispatch2.PopupController) ((app.dispatch2.CallbackDispatcher) hover[0]).target;
        app.dispatch2.PopupMenuEntry next = (app.dispatch2.PopupMenuEntry) hover[1];
        android.view.MenuItem item = (android.view.MenuItem) hover[2];
        if (next != null) {
            popup.shouldCloseImmediately = true;
            next.item.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            ((androidx.appcompat.view.menu.MenuBuilder) hover[3]).performItemAction(item, 0);
        }
    }

    @Override
    public void run() {
        if (kind == 3) {
            switchSubmenu();
            return;
        }
        com.google.android.gms.measurement.internal.d_2 service = (com.google.android.gms.measurement.internal.d_2) dispatcher.target;
        if (service.j0 != null) {
            service.j0.eventRecorder.I(System.currentTimeMillis(), params, origin, name);
        }
    }
}
