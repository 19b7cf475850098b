/*
 * Builds a two-row settings list for ActivitySetting from one shared SettingViewHolder layout. The
 * language row reads the stored language from a decrypted file, shows Khmer or English, and opens
 * a SharedClickListener when tapped. The notification row hides the divider and arrow, swaps in a
 * notification icon, and shows a switch whose initial state comes from a decrypted "notification"
 * file and whose changes go to a NotificationSwitchListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.SharedClickListener;
import toggle.NotificationSwitchListener;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySetting;

public final class SettingAdapter extends RecyclerView.Adapter {
    public final ActivitySetting activity;

    public SettingAdapter(ActivitySetting setting) {
        this.activity = setting;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at two no matter what data exists, so adding a row means changing
        // both this count and the branch in onBindViewHolder.
        return 2;
    }

    // Position 1 is the notification toggle, every other position the language row.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
        TextView textView = settingViewHolder.title;
        ActivitySetting activitySetting = this.activity;
        if (i != 1) {
            try {
                textView.setText(activitySetting.getString(R.string.language));
                // Only the exact stored value "km" shows Khmer and any other value shows English;
                // if the read throws, the row keeps its title but the language text, its
                // visibility and the click listener are left unset.
                boolean equals = ApiUtils.readDecryptedFile(activitySetting, AppConstants.strings[6]).equals("km");
                TextView textView2 = settingViewHolder.language;
                if (equals) {
                    textView2.setText(activitySetting.getString(R.string.khmer));
                } else {
                    textView2.setText(activitySetting.getString(R.string.english));
                }
                // The language text is shown only on this row.
                textView2.setVisibility(View.VISIBLE);
                // A tap on the language card runs SharedClickListener action 12 with this adapter.
                settingViewHolder.card.setOnClickListener(new SharedClickListener(12, this));
                return;
            } catch (Exception e) {
                e.getMessage();
                return;
            }
        }
        Switch notificationSwitch = settingViewHolder.notificationSwitch;
        try {
            // The notification row drops the divider and the more arrow.
            settingViewHolder.divider.setVisibility(View.GONE);
            settingViewHolder.moreIcon.setVisibility(View.GONE);
            // The icon comes from the activity's resources, replacing the one in the item layout.
            settingViewHolder.settingIcon.setImageDrawable(activitySetting.getResources().getDrawable(R.drawable.ic_notification_setting));
            textView.setText(activitySetting.getString(R.string.notification));
            notificationSwitch.setVisibility(View.VISIBLE);
            // The switch is only ever turned off here, when the stored value is exactly "0";
            // otherwise it keeps the checked state it already had.
            if (ApiUtils.readDecryptedFile(activitySetting, "notification").equals("0")) {
                notificationSwitch.setChecked(false);
            }
            // The listener is attached after the initial state is set, so setting that state does
            // not trigger it.
            notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(activitySetting, 1));
        } catch (Exception e2) {
            e2.getMessage();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ActivitySetting activitySetting = this.activity;
        // Every row inflates the same item_setting layout, and onBindViewHolder hides or shows
        // parts of it per position.
        return new SettingViewHolder(LayoutInflater.from(activitySetting).inflate(R.layout.item_setting, viewGroup, false), activitySetting);
    }
}
