package click;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

/**
 * The terms header of ActivityScanInstruction (kind 0): each click shows or hides the detail
 * below it and turns the arrow to point at the open side.
 */
public final class DetailToggleListener implements View.OnClickListener {
    public final ActivityScanInstruction activity;
    public final LinearLayout detail;
    public final ImageView arrow;
    public final int kind;

    public DetailToggleListener(ActivityScanInstruction activity, LinearLayout detail, ImageView arrow, int kind) {
        this.activity = activity;
        this.detail = detail;
        this.arrow = arrow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE counts as closed, like GONE, so the first click opens a detail that starts
        // hidden either way. Kind is not read. The arrow sits at 180 degrees while open.
        boolean open = detail.getVisibility() != View.VISIBLE;
        detail.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180f : 0f);
    }
}
