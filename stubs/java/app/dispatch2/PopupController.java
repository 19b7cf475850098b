// Stand-in for appcompat's CascadingMenuPopup (package-private in appcompat): handler runs the
// delayed submenu switches, entries are the menus on screen (PopupMenuEntry each).
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PopupController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList entries = new ArrayList();
    // Set while a submenu is closed for a switch, so it closes without animation.
    public boolean shouldCloseImmediately;
}
