/*
 * Handles a server response for the booking screen, with the constructor's mode choosing how the
 * body is read. In mode 0 the body is parsed as a JSON array and bound to the booking list through
 * a vertical RecyclerView, and any failure there shows the server-error confirm dialog. In any
 * other mode the body is compared with "1". A match shows the message from the cancel_booking
 * string and then reloads the booking data on the same activity; any other body shows the
 * server-error message instead.
 */
package app.click;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.DialogClickListener;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityYourBooking;

import org.json.JSONArray;

public final class BookingResponseListener implements ResponseCallback {
    /**
     * Selects the branch in onResponse: 0 builds the list, and every other value treats the body
     * as the result of a cancellation.
     */
    public final int mode;
    public final ActivityYourBooking booking;

    public BookingResponseListener(ActivityYourBooking booking, int mode) {
        this.mode = mode;
        this.booking = booking;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                final int DEFAULT_VALUE = ActivityYourBooking.DEFAULT_VALUE;
                try {
                    JSONArray data = new JSONArray(response);
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in
                    // normal order rather than reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(booking, 1, false);
                    RecyclerView recyclerView = (RecyclerView) booking.findViewById(R.id.recycleBook);
                    JsonItemAdapter jsonItemAdapter = new JsonItemAdapter(data, booking, 16);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(jsonItemAdapter);
                } catch (Exception e) {
                    e.getMessage();
                    ApiUtils.showConfirmDialog(booking, booking.getString(R.string.warning), booking.getString(R.string.ok), booking.getString(R.string.server_error));
                }
                break;

            default:
                final int DEFAULT_INDEX = ActivityYourBooking.DEFAULT_VALUE;
                try {
                    // Only the exact body "1" counts as success, so " 1" or "true" falls to the
                    // server-error branch. A null body would throw here and be caught by the outer
                    // catch, which shows no dialog.
                    if (response.equals("1")) {
                        String warning = booking.getString(R.string.warning);
                        String ok = booking.getString(R.string.ok);
                        String message = booking.getString(R.string.cancel_booking);

                        String title = warning;
                        String proceed = ok;
                        String message1 = message;
                        String negativeBtnLable = "";
                        // The two listeners get their own variant numbers: 0 for the negative
                        // button and 1 for the positive one.
                        DialogClickListener negativeBtnListener = new DialogClickListener(0);
                        DialogClickListener positiveBtnListener = new DialogClickListener(1);

                        // A failure to show the dialog is caught here so that the reload below
                        // still runs.
                        try {
                            new MessageDialog(booking, title, message1, proceed, negativeBtnLable, negativeBtnListener, positiveBtnListener).showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        // The reload runs as soon as showDialog returns, without waiting for a
                        // button press.
                        booking.loadBookingData();
                    } else {
                        // Any body other than "1", including an empty one, shows the server-error
                        // message and skips the reload.
                        String warning2 = booking.getString(R.string.warning);
                        String ok2 = booking.getString(R.string.ok);
                        String serverError = booking.getString(R.string.server_error);

                        String title2 = warning2;
                        String proceed2 = ok2;
                        String message2 = serverError;
                        String negativeBtnLable2 = "";
                        DialogClickListener negativeBtnListener2 = new DialogClickListener(0);
                        DialogClickListener positiveBtnListener2 = new DialogClickListener(1);

                        try {
                            new MessageDialog(booking, title2, message2, proceed2, negativeBtnLable2, negativeBtnListener2, positiveBtnListener2).showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }
}
