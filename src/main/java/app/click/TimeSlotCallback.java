/*
 * Handles server replies for the time selection screen, chosen by mode. Mode 0 fills two
 * four-column grids, morning and afternoon, from the same JSON reply, each passed through
 * markUnavailableTimes with its period name. Mode 1 calls submitOrder for any non-empty reply
 * other than "0"; "0" shows an unavailable-time warning and an empty reply shows a server-error
 * warning. Mode 2 or any other mode opens the booking review screen on "0", shows the
 * unavailable-time warning for any other non-empty reply, and does nothing on an empty reply.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;

import app.adapter.RecordAdapter;
import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.DialogClickListener;

import org.json.JSONArray;

public final class TimeSlotCallback implements ResponseCallback {
    public final int mode;
    public final ActivitySelectTime activity;

    public TimeSlotCallback(ActivitySelectTime activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        ActivitySelectTime act;
        JSONArray jsonArray;
        GridLayoutManager gridLayoutManager;
        RecordAdapter recordAdapter;
        RecyclerView recyclerView;

        switch (mode) {
            case 0:
                final int finalI = ActivitySelectTime.DEFAULT_CODE;
                act = activity;
                try {
                    // An empty reply leaves the grids and container unchanged and shows no
                    // message. Non-empty text that is not valid JSON gets the server-error dialog.
                    if (!result.isEmpty()) {
                        if (ApiUtils.isValidJson(result)) {
                            // The container is made visible only after a valid reply arrives.
                            act.<ConstraintLayout>findViewById(R.id.constrain).setVisibility(View.VISIBLE);
                            recyclerView = act.findViewById(R.id.recycleMorning);
                            // The reply is parsed once for each period, so the two
                            // markUnavailableTimes calls never share one JSONArray object.
                            jsonArray = act.markUnavailableTimes("morning", new JSONArray(result));
                            // Four columns per row, so 10 slots fill rows of 4, 4 and 2.
                            gridLayoutManager = new GridLayoutManager(act, 4);
                            // Both grids use RecordAdapter mode 2.
                            recordAdapter = new RecordAdapter(act, jsonArray, 2);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(recordAdapter);
                            recyclerView = act.findViewById(R.id.recycleAfternoon);
                            jsonArray = act.markUnavailableTimes("afternoon", new JSONArray(result));
                            gridLayoutManager = new GridLayoutManager(act, 4);
                            recordAdapter = new RecordAdapter(act, jsonArray, 2);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(recordAdapter);
                        } else {
                            ApiUtils.showConfirmDialog(act, act.getString(R.string.warning),
                                    act.getString(R.string.ok),
                                    act.getString(R.string.server_error));
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            break;

            case 1:
                final int finalI2 = ActivitySelectTime.DEFAULT_CODE;
                act = activity;
                try {
                    // A null result throws on isEmpty, and the outer catch takes it without any
                    // message.
                    if (!result.isEmpty()) {
                        // "0" is the only reply treated as unavailable here; "1" or any other
                        // non-empty text goes on to submitOrder.
                        if (!result.equals("0")) {
                            act.submitOrder();
                        } else {
                            var title = act.getString(R.string.warning);
                            var btnLeft = act.getString(R.string.ok);
                            var msg = act.getString(R.string.unavailable_time);

                            try {
                                var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                        new DialogClickListener(0), new DialogClickListener(1));
                                my_dialog.showDialog();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    } else {
                        // In this mode an empty reply shows the server error, while mode 2 ignores
                        // it.
                        var title = act.getString(R.string.warning);
                        var btnLeft = act.getString(R.string.ok);
                        var msg = act.getString(R.string.server_error);

                        try {
                            var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                    new DialogClickListener(0), new DialogClickListener(1));
                            my_dialog.showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }catch (Exception e){e.getMessage();}
            break;

            case 2:
            default:
                final int finalI3 = ActivitySelectTime.DEFAULT_CODE;
                act = activity;
                try{
                    if (!result.isEmpty()) {
                        // Here "0" is the only reply that lets the flow go on; any other non-empty
                        // text shows the unavailable-time warning.
                        if (!result.equals("0")) {
                            var title = act.getString(R.string.warning);
                            var btnLeft = act.getString(R.string.ok);
                            var msg = act.getString(R.string.unavailable_time);

                            try {
                                var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                        new DialogClickListener(0), new DialogClickListener(1));
                                my_dialog.showDialog();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } else {
                            try {
                                // "0" opens ActivityViewBooking with a fade; if starting it
                                // throws, the exception is ignored.
                                var intent = new Intent(act, ActivityViewBooking.class);
                                act.startActivity(intent);
                                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } catch (Exception ignored) { }
                        }
                    }
                } catch (Exception e){ e.getMessage(); }
            break;
        }
    }
}
