package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

// Stand-in for the static state of androidx ViewCompat that the merged view code touches: its
// weak map of views (not public in the library).
public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }

    // ViewCompat.setAccessibilityDelegate, under the name the merged adapter calls.
    public static void setDelegate(View view, androidx.core.view.AccessibilityDelegateCompat delegate) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
