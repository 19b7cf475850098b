/*
 * Gives press feedback by dimming a view to half opacity while a finger is down and restoring full
 * opacity on release or cancel. Returning false leaves the event unconsumed, so click handling
 * still runs.
 */
package app.util2;

import android.view.MotionEvent;
import android.view.View;

public final class PressFeedbackTouchListener implements View.OnTouchListener {
    public final ApiUtils helper;
    public final View view;

    public PressFeedbackTouchListener(final ApiUtils helper, final View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Fades the view given at construction, which need not be the view v that received
                // the touch.
                ApiUtils.fadeView(view, 0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ApiUtils.fadeView(view, 1f);
                break;
        }

        return false;
    }
}
