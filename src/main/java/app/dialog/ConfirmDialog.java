package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;

import java.util.HashMap;

import org.json.JSONObject;

import app.click.SharedClickListener;
import app.click.StationResultCallback;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import notification.ActivityBase;

/**
 * The two dialogs of redeeming a reward at a branch: the question before the request, and the
 * success that closes the branch list. host is the callback the dialog was built with
 * (SharedClickListener reads the success dialog's).
 */
public class ConfirmDialog extends Dialog {
    public final Object host;
    private final ActivitySelectStation station;

    /**
     * Asks to redeem the reward name for point points at the branch just picked
     * (station.pendingValue).
     */
    public ConfirmDialog(ActivitySelectStation station, String name, String point, StationResultCallback callback) {
        super(station);
        this.host = callback;
        this.station = station;
        // setUp sets the content view, so it must run before the buttons are looked up; earlier,
        // findViewById returns null.
        setUp(name, point + " " + station.getString(R.string.points));
        ((TextView) findViewById(R.id.btnOk)).setOnClickListener(v -> redeem());
        ((TextView) findViewById(R.id.btnCancel)).setOnClickListener(v -> dismiss());
    }

    /** The redeem succeeded; OK finishes the branch list with RESULT_OK. */
    public ConfirmDialog(ActivitySelectStation station, Object host) {
        super(station);
        this.host = host;
        this.station = station;
        HashMap<String, String> map = station.getIntentMap();
        // The reserved name comes from the screen's intent map; a missing key shows as "null" in
        // the message.
        setUp(station.getString(R.string.information),
                station.getString(R.string.you_have_reserved) + " " + map.get(AppConstants.strings[35]));
        ((TextView) findViewById(R.id.btnOk)).setOnClickListener(new SharedClickListener(13, this));
        // The only way out is OK or the back key, which setCancelable(true) allows.
        findViewById(R.id.btnCancel).setVisibility(View.GONE);
    }

    // Title-less with a transparent window, like the app's other custom dialog.
    private void setUp(String title, String message) {
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDesc)).setText(message);
        ((TextView) findViewById(R.id.btnOk)).setText(station.getString(R.string.ok));
        ((TextView) findViewById(R.id.btnCancel)).setText(station.getString(R.string.cancel));
        // Runs after all texts are set, over the whole content view.
        TaggedHolder.getInstance().applyFontToView(station, getWindow().getDecorView().findViewById(android.R.id.content), 1);
    }

    // The redeem request (loyalty server): the reward from the screen's map, the branch picked.
    // ActivityBase kind 18 reads the reply and opens the success dialog.
    private void redeem() {
        try {
            JSONObject body = new JSONObject();
            // The same table key names the reward in the intent map and the branch in the body.
            body.put(AppConstants.strings[239], station.getIntentMap().get(AppConstants.strings[7]));
            body.put(AppConstants.strings[7], station.pendingValue);
            String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[207] + "/" + AppConstants.strings[242];
            // If building the body throws, the dialog stays open and nothing is sent. After this,
            // the only feedback is the loading view and the reply handler.
            dismiss();
            station.showLoading();
            ApiUtils.INSTANCE.postJsonObject(station, url, body, new ActivityBase(18, station));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
