/*
 * Key listener for the controller's loading dialog. While the dialog is showing, the first Back
 * press hides loading and the key is passed on (returns false). When the dialog is not showing,
 * every key is consumed (returns true).
 */
package app.click;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.braretix.fordcambodia.android.activity.ActivityController;

public final class ControllerKeyListener implements DialogInterface.OnKeyListener {
    public final ActivityController controller;

    public ControllerKeyListener(ActivityController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ActivityController var;
        boolean disableBackBtn = true;

        if(controller.loadingDialog.isShowing()){
            // A repeat count of 0 limits this to the first press, so holding Back does not call
            // hideLoading again.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                var = controller;
                var.hideLoading();
            }
            disableBackBtn = false;
        }
        return disableBackBtn;
    }
}
