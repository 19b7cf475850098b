package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.c0_2;

// Stand-in for the Toolbar state that appcompat keeps private and its menu callback reads: the
// menu view's overflow presenter (b0.u0, i() tells whether its popup is showing) and the menu
// host's providers (H0.Z).
public class ToolbarMenuState {
    public final MenuViewState b0 = new MenuViewState();
    public final MenuHostState H0 = new MenuHostState();

    public static class MenuViewState {
        public OverflowState u0;
    }

    public static class OverflowState {
        public boolean showing;

        public boolean i() {
            return showing;
        }
    }

    public static class MenuHostState {
        public final CopyOnWriteArrayList<c0_2> Z = new CopyOnWriteArrayList<>();
    }
}
