package commands;

import android.view.View;

// Stand-in for androidx AccessibilityViewCommand as SwipeDismissBehavior uses it: the dismiss
// action on a view, reporting whether it was performed.
public interface ViewCommand {
    boolean dismiss(View view);
}
