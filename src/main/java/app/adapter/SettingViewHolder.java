/*
 * Caches every view the two settings rows need, including the language text, the notification
 * switch, the arrow, the icon, the divider and the card, and applies a font to the row.
 * SettingAdapter then hides or shows these views by position, so one layout serves both rows.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySetting;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final View divider;
    public final TextView language;
    public final Switch notificationSwitch;
    public final ImageView moreIcon;
    public final TextView title;
    public final ImageView settingIcon;

    public SettingViewHolder(View view, ActivitySetting setting) {
        super(view);
        // The divider is found without a cast, since the adapter only changes its visibility.
        this.divider = view.findViewById(R.id.view);
        this.language = (TextView) view.findViewById(R.id.tv_language);
        // The switch is cached for both rows, but the adapter shows it only on the notification
        // row.
        this.notificationSwitch = (Switch) view.findViewById(R.id.switch_notification);
        this.moreIcon = (ImageView) view.findViewById(R.id.iv_more);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.settingIcon = (ImageView) view.findViewById(R.id.iv_setting);
        this.card = (CardView) view.findViewById(R.id.cardView);
        // Passes the settings activity as the Context and 3 as the font argument, as the reward
        // rows do.
        TaggedHolder.getInstance().applyFontToView(setting, view, 3);
    }
}
