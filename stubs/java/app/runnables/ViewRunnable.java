package app.runnables;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Runnable on a view; kind picks the role. The only kind the code posts is 9 (Material's
// date-range fields): focus the field and show the soft keyboard for it.
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
