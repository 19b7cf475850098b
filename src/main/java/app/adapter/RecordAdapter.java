/*
 * Backs four RecyclerView lists from one JSON array, with the type field choosing the layout,
 * holder and binding: 0 numbers issue titles, 1 shows localized service names, 2 shows time slots
 * in 12-hour form with their availability, and any other value shows service history entries. Each
 * mode other than 0 casts the ActivityController it was given to a specific activity, so the
 * adapter must be built with the activity that matches its type. Modes 1, 2 and the history mode
 * attach click listeners that carry this adapter together with the position or the item object.
 * Binding errors are caught per row and leave that row partly filled.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivitySelectService;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;

import app.click.ClickHandler;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public final ActivityController activity;
    public final JSONArray items;

    public RecordAdapter(ActivityController activity, JSONArray items, int type) {
        super();
        this.type = type;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Same as the other constructor with the first two arguments swapped; both leave the adapter
     * in the same state.
     */
    public RecordAdapter(JSONArray items, ActivityController activity, int type) {
        super();
        this.type = type;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        int count;
        JSONArray list = this.items;
        switch (this.type) {
            case 0:
                count = list != null ? list.length() : 0;
                break;
            case 1:
                // Mode 1 reads the length without a null check, so its array must be non-null;
                // Math.max with 0 never changes a length, since a length is never negative.
                count = Math.max(list.length(), 0);
                break;
            case 2:
                count = list != null ? list.length() : 0;
                break;
            default:
                count = list != null ? list.length() : 0;
        }

        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                ActivityController controller = this.activity;
                View view = LayoutInflater.from(controller).inflate(R.layout.item_list_issue, parent, false);
                return new TabViewHolder(view, controller);
            }
            case 1: {
                // These casts are outside any try block, so a mismatched activity throws
                // ClassCastException when the first row is created.
                ActivitySelectService selectService = (ActivitySelectService) this.activity;
                View view = LayoutInflater.from(selectService).inflate(R.layout.item_service_type, parent, false);
                return new ServiceCardViewHolder(view, selectService);
            }
            case 2: {
                ActivitySelectTime selectTime = (ActivitySelectTime) this.activity;
                View view = LayoutInflater.from(selectTime).inflate(R.layout.item_time, parent, false);
                return new TimeViewHolder(view, selectTime);
            }
            default: {
                ActivityVehicleHistory vehicleHistory = (ActivityVehicleHistory) this.activity;
                View view = LayoutInflater.from(vehicleHistory).inflate(R.layout.item_historyservice, parent, false);
                return new VehicleHistoryViewHolder(view, vehicleHistory);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        switch (this.type) {
            case 0: {
                TabViewHolder holder = (TabViewHolder) h;
                try {
                    JSONObject item = items.getJSONObject(position);
                    // Rows are numbered from 1, so position 0 shows "1. " followed by the title.
                    holder.tabText.setText(position + 1 + ". " + item.getString(AppConstants.strings[18]));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                return;
            }
            case 1: {
                ServiceCardViewHolder holder = (ServiceCardViewHolder) h;
                try {
                    // An empty stored language falls back to "en", making the key the base key
                    // plus "_en"; only JSONException is caught here, so any other runtime
                    // exception from the file read or the cast propagates.
                    String language = ApiUtils.readDecryptedFile((ActivitySelectService) activity, AppConstants.strings[6]);
                    JSONObject item = items.getJSONObject(position);
                    holder.name.setText(item.getString(AppConstants.strings[18] + "_" + (language.isEmpty() ? "en" : language)));
                    // The listener gets this adapter, the row position and the service item.
                    holder.card.setOnClickListener(new ItemClickListener(this, position, item));
                } catch (JSONException ex) {
                    ex.getMessage();
                }
                return;
            }
            case 2: {
                TimeViewHolder holder = (TimeViewHolder) h;
                JSONObject item;
                TextView timeText;
                Object hour;
                String minute;
                int hourOfDay;
                try {
                    item = items.getJSONObject(position);
                    String time = item.getString(AppConstants.strings[66]);
                    timeText = holder.timeText;
                    // Converts the 24-hour "HH:mm" value into 12-hour form
                    String[] parts = time.split(":");
                    // For example "13:05" gives 13 % 12 = 1 and shows "1:05" with pm; "00:30"
                    // gives 0, shown as "12" with am; and "12:00" also shows "12", but with pm
                    // because hourOfDay is 12.
                    int hour12 = Integer.parseInt(parts[0]) % 12;
                    hour = hour12 == 0 ? "12" : Integer.valueOf(hour12);
                    minute = parts[1];
                    hourOfDay = Integer.parseInt(parts[0]);
                } catch (Exception ex) {
                    ex.getMessage();
                    // A time without a colon, or with a non-numeric hour, ends binding here and
                    // leaves the row with whatever a recycled holder last showed.
                    return;
                }
                ActivitySelectTime selectTime = (ActivitySelectTime) activity;
                try {
                    // The format puts no space before the suffix, so the text reads like "1:05"
                    // followed directly by the pm string.
                    timeText.setText(String.format("%s:%s%s", hour, minute,
                            hourOfDay > 11 ? selectTime.getString(R.string.pm) : selectTime.getString(R.string.am)));
                    // Availability is stored as a string and parsed, so a non-numeric value throws
                    // after the time text is already set.
                    int available = Integer.parseInt(item.getString(AppConstants.strings[79]));
                    View card = holder.card;
                    // Any availability other than 1 greys the slot and disables the card, but the
                    // click listener is still attached afterwards; an available slot clears both,
                    // so a recycled holder does not keep them.
                    if (available != 1) {
                        holder.timeLayout.setBackgroundColor(selectTime.getResources().getColor(R.color.grey));
                        card.setEnabled(false);
                    } else {
                        holder.timeLayout.setBackground(null);
                        card.setEnabled(true);
                    }
                    // Code 23 and the whole slot object go to the shared ClickHandler.
                    card.setOnClickListener(new ClickHandler(this, 23, item));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                return;
            }
            default: {
                VehicleHistoryViewHolder holder = (VehicleHistoryViewHolder) h;
                TextView issueText = holder.issueText;
                JSONObject item;
                boolean isOilEngine;
                try {
                    item = items.getJSONObject(position);
                    // A value of "1" under this key marks an oil engine entry, whose issue text is
                    // the fixed oil_engine string instead of the stored list.
                    isOilEngine = item.getString(AppConstants.strings[86]).equals("1");
                } catch (JSONException ex) {
                    ex.getMessage();
                    return;
                }
                Context context = (ActivityVehicleHistory) activity;
                boolean canceled;
                try {
                    String issues;
                    if (isOilEngine) {
                        issues = context.getString(R.string.oil_engine);
                    } else {
                        issues = item.getString(AppConstants.strings[60]);
                    }
                    // Only the non-oil case splits the list; for example "A, B" splits into "A"
                    // and " B", giving " B,A," after the loop, and only a part that is exactly one
                    // space is skipped.
                    if (!item.getString(AppConstants.strings[86]).equals("1")) {
                        // Drops blank entries; the remaining ones are joined in reverse order
                        String[] parts = issues.split(",");
                        issues = "";
                        for (String part : parts) {
                            if (!part.equals(" ")) {
                                issues = part + "," + issues;
                            }
                        }
                    }
                    issueText.setText(issues);
                    TaggedHolder.getInstance().applyFontToView(context, issueText, 3);
                    holder.mileageText.setText(context.getString(R.string.mileage) + item.getString(AppConstants.strings[59]));
                    holder.bookingText.setText(context.getString(R.string.booking_id) + " " + item.getString(AppConstants.strings[64]));
                    String date = item.getString(AppConstants.strings[61]);
                    String time = item.getString(AppConstants.strings[63]);
                    holder.dateText.setText(date + " " + context.getString(R.string.at) + " " + time);
                    // Status "0" shows as canceled, and any other value shows as accepted.
                    canceled = item.getString(AppConstants.strings[79]).equals("0");
                } catch (JSONException ex) {
                    ex.getMessage();
                    return;
                }
                TextView statusText = holder.statusText;
                if (canceled) {
                    statusText.setText(context.getString(R.string.status_canceled));
                } else {
                    statusText.setText(context.getString(R.string.status_accepted));
                }
                // The listener is set after both try blocks, so it is attached only when every
                // field above was read.
                holder.card.setOnClickListener(new ClickHandler(this, 25, item));
                return;
            }
        }
    }
}
