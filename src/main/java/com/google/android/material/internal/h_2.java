/*
 * A RecyclerView adapter serving six lists, each picked by the mode number c_2 that its
 * constructor fixes. Mode 0 shows a navigation menu built from the presenter p_2. Modes 1 to 5
 * show earned points, entertainment entries, exchanged points, games and reward history. Every
 * mode counts and indexes the one list d: getItemViewType() picks a row kind, onCreateViewHolder()
 * inflates a holder for it, and onBindViewHolder() fills that holder from the entry at the
 * position. In the data modes a null entry becomes a progress row, and h() drops the last entry.
 * In mode 0, i() rebuilds d from the menu model and j() tracks the one checked item in f.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.adapter.EmptyViewHolder;
import app.adapter.EntertainmentListView;
import app.adapter.EntertainmentViewHolder;
import app.adapter.GameListView;
import app.adapter.EntertainmentItemViewHolder;
import app.adapter.PointsViewHolder;
import app.adapter.ExchangedPointsViewHolder;
import adapters.PageLoader;
import app.adapter.RewardHistoryViewHolder;
import app.click.ClickHandler;
import app.time.DateTimeUtils;
import menu.MenuItemModel;
import menu.SubMenuModel;
import records.RewardHistoryItem;
import records.EntertainmentItem;
import records.GameItem;
import records.ExchangedPointsItem;
import records.EarnedPointsItem;
import app.points.EarnPointsFragment;
import app.points.ExchangedPointsFragment;
import app.track.TaggedHolder;
import viewsupport.ViewSupport;
import app.util2.AppConstants;

public final class h_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * While true, i() returns at once; i() holds it true for the length of a rebuild, and every
     * data-mode constructor sets it true.
     */
    public boolean e;
    /**
     * In modes 1 to 5 this is the Context used to inflate rows and read strings; in mode 0 it is
     * the currently checked menu item, null until j() sets it.
     */
    public Object f;
    /**
     * The owner given to the constructor; the shown code casts it only in mode 0, as the p_2
     * presenter that supplies the menu, the inflater and all row styling.
     */
    public final Object g;
    /**
     * One entry per adapter position: j_2 rows built by i() in mode 0, item records in the other
     * modes, where a null entry stands for a progress row.
     */
    public final ArrayList d;
    // selects which kind of list and items this adapter handles
    public final int c_2;

    @Override
    public final int getItemCount() {
        // Every mode reports the size of d, so a null placeholder stored in d counts as a row.
        switch (c_2) {
            case 0:
                return d.size();
            case 1:
                return d.size();
            case 2:
                return d.size();
            case 3:
                return d.size();
            case 4:
                return d.size();
            default:
                return d.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Mode 0 uses the position as the item id; the other modes fall back to the RecyclerView
        // default, which is NO_ID.
        switch (c_2) {
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * In mode 0 the types are: 0 plain item, 1 item with a submenu, 2 k_2 row and 3 i_2 row. Any
     * other j_2 type throws, so a new row class needs a case here and in onCreateViewHolder(). The
     * other modes return 1 for data and 0 for a null entry.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (c_2) {
            case 0:
                j_2 entry = (j_2) d.get(position);
                int viewType;
                if (entry instanceof k_2) {
                    viewType = 2;
                } else if (entry instanceof i_2) {
                    viewType = 3;
                } else {
                    // The check comes before the cast, so an unknown j_2 fails with this message
                    // rather than a ClassCastException.
                    if (!(entry instanceof l_2)) {
                        throw new RuntimeException("Unknown item type.");
                    }
                    // Example: a top-level item whose submenu i() expanded is wrapped in an l_2
                    // with hasSubMenu() true, so it gets type 1 and is drawn as a subheader; a
                    // leaf item gets 0.
                    viewType = ((l_2) entry).a.hasSubMenu() ? 1 : 0;
                }
                return viewType;
            case 1:
                // A null entry gets type 0, which onCreateViewHolder() turns into the
                // item_progress row.
                return d.get(position) != null ? 1 : 0;
            case 2:
                return d.get(position) != null ? 1 : 0;
            case 3:
                return d.get(position) != null ? 1 : 0;
            case 4:
                return d.get(position) != null ? 1 : 0;
            default:
                return d.get(position) != null ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context;
        // Local alias of d; every branch reads the entry at position from it.
        ArrayList arrayList = this.d;
        switch (c_2) {
            case 0:
                o_2 menuViewHolder = (o_2) holder;
                // The kind is recomputed from the entry in d, so d must still match what the
                // holder was created for when the bind runs.
                int itemViewType = getItemViewType(position);
                p_2 navigationMenuPresenter = (p_2) this.g;
                View view = menuViewHolder.itemView;
                if (itemViewType != 0) {
                    if (itemViewType != 1) {
                        if (itemViewType == 2) {
                            k_2 separatorEntry = (k_2) arrayList.get(position);
                            // A separator's top and bottom padding come from the two values i()
                            // stored in its k_2 entry; left and right come from the presenter.
                            view.setPadding(navigationMenuPresenter.q0, separatorEntry.a, navigationMenuPresenter.r0, separatorEntry.b);
                            return;
                        }
                        // Type 3, the i_2 row, needs no binding because its view is the
                        // presenter's ready-made view Y.
                        return;
                    }
                    // Type 1 is a subheader: a plain TextView holding the submenu parent's title,
                    // restyled on each bind because holders are reused.
                    TextView textView = (TextView) view;
                    textView.setText(((l_2) arrayList.get(position)).a.title);
                    androidx.core.widget.TextViewCompat.setTextAppearance(textView, navigationMenuPresenter.e0);
                    textView.setPadding(navigationMenuPresenter.s0, textView.getPaddingTop(), navigationMenuPresenter.t0, textView.getPaddingBottom());
                    ColorStateList colorStateList = navigationMenuPresenter.f0;
                    // With a null colour list the text keeps the colour its text appearance gave
                    // it.
                    if (colorStateList != null) {
                        textView.setTextColor(colorStateList);
                    }
                    // The delegate gets this adapter, the position and true; the type-0 branch
                    // below passes false.
                    ViewSupport.setDelegate(textView, new g_2(this, position, true));
                    return;
                }
                // Type 0 is a menu row; every presenter style is reapplied on each bind, since a
                // recycled holder may carry another row's settings.
                NavigationMenuRowView navigationMenuItemView = (NavigationMenuRowView) view;
                navigationMenuItemView.setIconTintList(navigationMenuPresenter.j0);
                navigationMenuItemView.setTextAppearance(navigationMenuPresenter.g0);
                ColorStateList colorStateList2 = navigationMenuPresenter.i0;
                if (colorStateList2 != null) {
                    navigationMenuItemView.setTextColor(colorStateList2);
                }
                Drawable drawable = navigationMenuPresenter.k0;
                // Copying through getConstantState() gives each row its own Drawable, so one row's
                // pressed or checked state does not show on the others; a null presenter drawable
                // clears the background.
                Drawable newDrawable = drawable != null ? drawable.getConstantState().newDrawable() : null;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                navigationMenuItemView.setBackground(newDrawable);
                RippleDrawable rippleDrawable = navigationMenuPresenter.l0;
                if (rippleDrawable != null) {
                    // The ripple foreground is copied the same way as the background.
                    navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
                }
                l_2 menuItemWrapper = (l_2) arrayList.get(position);
                // Passes the flag i() set when some item in the same group or submenu has an icon.
                navigationMenuItemView.setNeedsEmptyIcon(menuItemWrapper.b);
                int horizontalPadding = navigationMenuPresenter.m0;
                int verticalPadding = navigationMenuPresenter.n0;
                // One horizontal value pads both sides and one vertical value pads top and bottom.
                navigationMenuItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                navigationMenuItemView.setIconPadding(navigationMenuPresenter.o0);
                boolean hasIconSize = navigationMenuPresenter.u0;
                // u0 decides whether p0 replaces the row's own icon size.
                if (hasIconSize) {
                    navigationMenuItemView.setIconSize(navigationMenuPresenter.p0);
                }
                navigationMenuItemView.setMaxLines(navigationMenuPresenter.w0);
                navigationMenuItemView.z0 = navigationMenuPresenter.h0;
                navigationMenuItemView.b(menuItemWrapper.a);
                ViewSupport.setDelegate(navigationMenuItemView, new g_2(this, position, false));
                return;
            case 1:
                context = (Context) this.f;
                try {
                    // Any exception thrown in this branch, such as a date that fails to parse,
                    // ends the bind at the catch below, so text already set keeps its value.
                    EarnedPointsItem earnedPoints = (EarnedPointsItem) arrayList.get(position);
                    // Any other holder, such as the progress row for a null entry, is left
                    // untouched; the cast of a null entry above does not throw.
                    if (holder instanceof PointsViewHolder) {
                        ((PointsViewHolder) holder).serviceTimeText.setText(earnedPoints.title);
                        // points is shown as given; the status below decides only the sign and
                        // colour.
                        String amount = earnedPoints.points;
                        // java.time exists only from API 26. On older devices, or when date is
                        // empty, dateText is "". The DateTimeUtils formatter must produce
                        // "yyyy-MM-dd HH:mm:ss" text for the second parse. The output uses a
                        // 12-hour clock, so an hour of 14 is shown as 02 PM.
                        String dateText = Build.VERSION.SDK_INT >= 26 && !earnedPoints.date.isEmpty() ? ZonedDateTime.parse(earnedPoints.date).withZoneSameInstant(DateTimeUtils.defaultZone()).format(DateTimeUtils.displayFormatter()) : "";
                        ((PointsViewHolder) holder).earnPointsText.setText(context.getString(R.string.earn_points_on) + ": " + (dateText.isEmpty() ? "" : new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateText))));
                        ((PointsViewHolder) holder).pointsText.setText(amount + " " + context.getString(R.string.points));
                        // Example: points "50" with status "Spending" shows "-50" plus the points
                        // string in red_400; any other status shows "50" plus the string in
                        // colorPrimary.
                        if (earnedPoints.status.equals("Spending")) {
                            ((PointsViewHolder) holder).pointsText.setText("-" + amount + " " + context.getString(R.string.points));
                            ((PointsViewHolder) holder).pointsText.setTextColor(context.getResources().getColor(R.color.red_400));
                        } else {
                            ((PointsViewHolder) holder).pointsText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        }
                        // The last row hides its divider.
                        ((PointsViewHolder) holder).divider.setVisibility(View.VISIBLE);
                        // Example: with 5 entries only position 4 matches. The VISIBLE set just
                        // before undoes a GONE left on a holder recycled from an earlier last row.
                        if (arrayList.size() - 1 == position) {
                            ((PointsViewHolder) holder).divider.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            case 2:
                context = (Context) this.f;
                try {
                    // fileName, not a date field, fills the date view.
                    EntertainmentItem entertainmentInfo = (EntertainmentItem) arrayList.get(position);
                    // The image URL comes from image. The click handler receives this adapter,
                    // code 11 and the entry.
                    if (holder instanceof EntertainmentItemViewHolder) {
                        // Glide's into() also replaces any load still pending on a recycled
                        // thumbnail view, so a fast scroll cannot leave an old image.
                        com.bumptech.glide.Glide.with(context).load(entertainmentInfo.image).centerCrop().dontAnimate().into(((EntertainmentItemViewHolder) holder).thumbnail);
                        ((EntertainmentItemViewHolder) holder).title.setText(entertainmentInfo.title);
                        ((EntertainmentItemViewHolder) holder).date.setText(entertainmentInfo.fileName);
                        ((EntertainmentItemViewHolder) holder).container.setOnClickListener(new ClickHandler(this, 11, entertainmentInfo));
                        // TaggedHolder applies font code 3 to the title and 1 to the date on every
                        // bind.
                        TaggedHolder.getInstance().applyFontToView(context, ((EntertainmentItemViewHolder) holder).title, 3);
                        TaggedHolder.getInstance().applyFontToView(context, ((EntertainmentItemViewHolder) holder).date, 1);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            case 3:
                context = (Context) this.f;
                try {
                    ExchangedPointsItem exchangedPoints = (ExchangedPointsItem) arrayList.get(position);
                    // This has the same layout rules as mode 1. date holds the timestamp,
                    // points the amount and status the status.
                    if (holder instanceof ExchangedPointsViewHolder) {
                        ((ExchangedPointsViewHolder) holder).serviceTime.setText(exchangedPoints.title);
                        String amount = exchangedPoints.points;
                        // Same conversion as mode 1, labelled with the created_on string instead.
                        String dateText = Build.VERSION.SDK_INT >= 26 && !exchangedPoints.date.isEmpty() ? ZonedDateTime.parse(exchangedPoints.date).withZoneSameInstant(DateTimeUtils.defaultZone()).format(DateTimeUtils.displayFormatter()) : "";
                        ((ExchangedPointsViewHolder) holder).earnPoints.setText(context.getString(R.string.created_on) + ": " + (dateText.isEmpty() ? "" : new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateText))));
                        ((ExchangedPointsViewHolder) holder).points.setText(amount + " " + context.getString(R.string.points));
                        if (exchangedPoints.status.equals("Spending")) {
                            ((ExchangedPointsViewHolder) holder).points.setText("-" + amount + " " + context.getString(R.string.points));
                            ((ExchangedPointsViewHolder) holder).points.setTextColor(context.getResources().getColor(R.color.red_400));
                        } else {
                            ((ExchangedPointsViewHolder) holder).points.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        }
                        ((ExchangedPointsViewHolder) holder).divider.setVisibility(View.VISIBLE);
                        // Divider rule as in mode 1: only the last position hides it.
                        if (arrayList.size() - 1 == position) {
                            ((ExchangedPointsViewHolder) holder).divider.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            case 4:
                try {
                    GameItem gameInfo = (GameItem) arrayList.get(position);
                    // Clicks reach ClickHandler with this adapter, code 12 and the game, where
                    // mode 2 passes 11.
                    if (holder instanceof EntertainmentViewHolder) {
                        com.bumptech.glide.Glide.with((Context) this.f).load(gameInfo.thumbnail).centerCrop().dontAnimate().into(((EntertainmentViewHolder) holder).icon);
                        ((EntertainmentViewHolder) holder).titleText.setText(gameInfo.title);
                        ((EntertainmentViewHolder) holder).entertainmentView.setVisibility(View.VISIBLE);
                        // entertainmentView is shown on every row but the last, and is set VISIBLE
                        // first so a recycled holder does not keep GONE.
                        if (arrayList.size() - 1 == position) {
                            ((EntertainmentViewHolder) holder).entertainmentView.setVisibility(View.GONE);
                        }
                        ((EntertainmentViewHolder) holder).layout.setOnClickListener(new ClickHandler(this, 12, gameInfo));
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            default:
                try {
                    // Unlike modes 1 and 3 there is no status check here, so points never get a
                    // minus sign and keep the layout's colour.
                    RewardHistoryItem reward = (RewardHistoryItem) arrayList.get(position);
                    if (holder instanceof RewardHistoryViewHolder) {
                        Context context2 = (Context) this.f;
                        // image is appended to a fixed prefix from AppConstants. When image is
                        // empty the layout's star replaces any earlier image; no load starts.
                        if (!reward.image.isEmpty()) {
                            com.bumptech.glide.Glide.with(context2).load(AppConstants.strings[202] + reward.image).centerCrop().dontAnimate().into(((RewardHistoryViewHolder) holder).image);
                        } else {
                            com.bumptech.glide.Glide.with(context2).clear(((RewardHistoryViewHolder) holder).image);
                            ((RewardHistoryViewHolder) holder).image.setImageResource(R.drawable.ic_gold_star);
                        }
                        ((RewardHistoryViewHolder) holder).rewardName.setText(reward.name);
                        String amount = reward.points;
                        // The date follows the same rules as mode 1, using the date field and
                        // the "redeemed on" label.
                        String dateText = Build.VERSION.SDK_INT >= 26 && !reward.date.isEmpty() ? ZonedDateTime.parse(reward.date).withZoneSameInstant(DateTimeUtils.defaultZone()).format(DateTimeUtils.displayFormatter()) : "";
                        ((RewardHistoryViewHolder) holder).date.setText(context2.getString(R.string.redeemed_on) + ": " + (dateText.isEmpty() ? "" : new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateText))));
                        ((RewardHistoryViewHolder) holder).points.setText(amount + " " + context2.getString(R.string.points));
                        ((RewardHistoryViewHolder) holder).divider.setVisibility(View.VISIBLE);
                        // Divider rule as in mode 1: only the last position hides it.
                        if (arrayList.size() - 1 == position) {
                            ((RewardHistoryViewHolder) holder).divider.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each data mode inflates item_progress for view type 0, the null placeholder.
        int progressLayout = R.layout.item_progress;
        switch (c_2) {
            case 0:
                p_2 navigationMenuPresenter = (p_2) this.g;
                // Mode 0 view types: 0 menu row, 1 subheader, 2 separator, 3 the presenter's view
                // Y.
                if (viewType != 0) {
                    if (viewType != 1) {
                        if (viewType != 2) {
                            if (viewType != 3) {
                                // Mode 0 returns null for a view type that getItemViewType() never produces.
                                return null;
                            }
                            // The i_2 row wraps the presenter's existing view Y instead of
                            // inflating one; i() puts one i_2 at index 0.
                            return new f_2(navigationMenuPresenter.Y);
                        }
                        // inflate() with false takes layout params from viewGroup without
                        // attaching, leaving RecyclerView to attach the view.
                        return new f_2(navigationMenuPresenter.d0.inflate(com.karumi.dexter.R.layout.design_navigation_item_separator, viewGroup, false));
                    }
                    return new f_2(navigationMenuPresenter.d0.inflate(com.karumi.dexter.R.layout.design_navigation_item_subheader, viewGroup, false));
                }
                LayoutInflater layoutInflater = navigationMenuPresenter.d0;
                View.OnClickListener clickListener = navigationMenuPresenter.A0;
                View inflate = layoutInflater.inflate(com.karumi.dexter.R.layout.design_navigation_item, viewGroup, false);
                n_2 navigationMenuItemViewHolder = new n_2(inflate);
                // Every menu row shares the presenter's one click listener A0, set here once per
                // holder rather than on each bind.
                inflate.setOnClickListener(clickListener);
                return navigationMenuItemViewHolder;
            case 1:
                Context context = (Context) this.f;
                // Type 1 gets the data layout; any other type, which is 0 for a null entry, gets
                // the progress row.
                if (viewType == 1) {
                    return new PointsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_earn_points_history, viewGroup, false));
                }
                RecyclerView.ViewHolder emptyViewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(progressLayout, viewGroup, false));
                return emptyViewHolder;
            case 2:
                Context context2 = (Context) this.f;
                if (viewType == 1) {
                    return new EntertainmentItemViewHolder(LayoutInflater.from(context2).inflate(R.layout.item_entertainment_list, viewGroup, false), context2);
                }
                RecyclerView.ViewHolder emptyViewHolder2 = new EmptyViewHolder(LayoutInflater.from(context2).inflate(progressLayout, viewGroup, false));
                return emptyViewHolder2;
            case 3:
                Context context3 = (Context) this.f;
                if (viewType == 1) {
                    // Exchanged points reuse the earned-points row layout with their own holder
                    // class.
                    return new ExchangedPointsViewHolder(LayoutInflater.from(context3).inflate(R.layout.item_earn_points_history, viewGroup, false));
                }
                RecyclerView.ViewHolder emptyViewHolder3 = new EmptyViewHolder(LayoutInflater.from(context3).inflate(progressLayout, viewGroup, false));
                return emptyViewHolder3;
            case 4:
                Context context4 = (Context) this.f;
                if (viewType == 1) {
                    return new EntertainmentViewHolder(LayoutInflater.from(context4).inflate(R.layout.item_entertainment, viewGroup, false));
                }
                RecyclerView.ViewHolder emptyViewHolder4 = new EmptyViewHolder(LayoutInflater.from(context4).inflate(progressLayout, viewGroup, false));
                return emptyViewHolder4;
            default:
                Context context5 = (Context) this.f;
                if (viewType == 1) {
                    return new RewardHistoryViewHolder(LayoutInflater.from(context5).inflate(R.layout.item_rewards_history, viewGroup, false));
                }
                RecyclerView.ViewHolder emptyViewHolder5 = new EmptyViewHolder(LayoutInflater.from(context5).inflate(progressLayout, viewGroup, false));
                return emptyViewHolder5;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (c_2) {
            // Only mode 0 clears anything: a recycled n_2 row empties B0 and drops the compound
            // drawables on A0, so the next bind starts without them.
            case 0:
                o_2 menuViewHolder = (o_2) holder;
                if (menuViewHolder instanceof n_2) {
                    NavigationMenuRowView navigationMenuItemView = (NavigationMenuRowView) menuViewHolder.itemView;
                    ViewGroup viewGroup = navigationMenuItemView.B0;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    navigationMenuItemView.A0.setCompoundDrawables(null, null, null, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Removes the last entry of d, whatever it holds, and reports its old index to RecyclerView.
     * Example: with 6 entries, index 5 goes and notifyItemRemoved(5) runs. An empty d is left
     * alone. Mode 0 takes the default branch and behaves the same.
     */
    public void h() {
        ArrayList arrayList;
        int size;
        ArrayList arrayList2;
        switch (c_2) {
            case 1:
                arrayList2 = this.d;
                if (!arrayList2.isEmpty()) {
                    arrayList2.remove(arrayList2.size() - 1);
                    // The size after removal equals the index the removed entry had.
                    size = arrayList2.size();
                    notifyItemRemoved(size);
                    return;
                }
                return;
            case 2:
                arrayList2 = this.d;
                if (!arrayList2.isEmpty()) {
                    arrayList2.remove(arrayList2.size() - 1);
                    size = arrayList2.size();
                    notifyItemRemoved(size);
                    return;
                }
                return;
            case 3:
                arrayList2 = this.d;
                if (!arrayList2.isEmpty()) {
                    arrayList2.remove(arrayList2.size() - 1);
                    size = arrayList2.size();
                    notifyItemRemoved(size);
                    return;
                }
                return;
            case 4:
                arrayList2 = this.d;
                if (!arrayList2.isEmpty()) {
                    arrayList2.remove(arrayList2.size() - 1);
                    size = arrayList2.size();
                    notifyItemRemoved(size);
                    return;
                }
                return;
            default:
                arrayList = this.d;
                if (!arrayList.isEmpty()) {
                    arrayList.remove(arrayList.size() - 1);
                    size = arrayList.size();
                    notifyItemRemoved(size);
                    return;
                }
                return;
        }
    }

    /**
     * Rebuilds d from the presenter's menu Z: one i_2 first, then for each top-level item either a
     * subheader with its visible submenu items, or a row in a run sharing one group id, with k_2
     * separators between sections. It records checked items through j() and turns off exclusive
     * checking on each checkable item it visits. i() sends no change notification itself.
     */
    public void i() {
        if (this.e) {
            return;
        }
        this.e = true;
        ArrayList arrayList = this.d;
        // Clearing first makes the rebuild start from scratch each time.
        arrayList.clear();
        arrayList.add(new i_2());
        // Starting at -1 makes the first plain item open a group unless its groupId is -1.
        int lastGroupId = -1;
        p_2 navigationMenuPresenter = (p_2) this.g;
        int size = navigationMenuPresenter.Z.getItemList().size();
        int groupStart = 0;
        boolean groupHasIcon = false;
        for (int index = 0; index < size; index++) {
            MenuItemModel menuItem = (MenuItemModel) navigationMenuPresenter.Z.getItemList().get(index);
            // j() may run several times in one pass; the last checked checkable item wins and
            // earlier ones are unchecked.
            if (menuItem.isChecked()) {
                j(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                SubMenuModel subMenu = menuItem.subMenu;
                // A submenu with no visible items adds no rows, not even its header.
                if (subMenu.hasVisibleItems()) {
                    // The first top-level item gets no separator above it.
                    if (index != 0) {
                        arrayList.add(new k_2(navigationMenuPresenter.y0, 0));
                    }
                    arrayList.add(new l_2(menuItem));
                    // subMenuStart is the index of the first child row, so the header never gets
                    // the icon flag.
                    int subMenuStart = arrayList.size();
                    int subMenuSize = subMenu.items.size();
                    boolean subMenuHasIcon = false;
                    for (int subIndex = 0; subIndex < subMenuSize; subIndex++) {
                        MenuItemModel subMenuItem = (MenuItemModel) subMenu.getItem(subIndex);
                        if (subMenuItem.isVisible()) {
                            // Only visible children count toward the icon flag.
                            if (!subMenuHasIcon && subMenuItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (subMenuItem.isCheckable()) {
                                subMenuItem.setExclusiveCheckable(false);
                            }
                            if (subMenuItem.isChecked()) {
                                j(subMenuItem);
                            }
                            arrayList.add(new l_2(subMenuItem));
                        }
                    }
                    // Example: header at 3 and children at 4 to 6, one with an icon: b becomes
                    // true on 4, 5 and 6.
                    if (subMenuHasIcon) {
                        int itemCount = arrayList.size();
                        for (int i = subMenuStart; i < itemCount; i++) {
                            ((l_2) arrayList.get(i)).b = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                // A groupId differing from the last plain item opens a group; submenus in between
                // do not reset lastGroupId.
                if (groupId != lastGroupId) {
                    groupStart = arrayList.size();
                    groupHasIcon = menuItem.getIcon() != null;
                    if (index != 0) {
                        // groupStart was read before the separator is added, so the increment
                        // moves it to the item's own index. Example: size 7 gives a separator at
                        // 7, the item at 8 and groupStart 8.
                        groupStart++;
                        arrayList.add(new k_2(navigationMenuPresenter.y0, navigationMenuPresenter.y0));
                    }
                } else if (!groupHasIcon && menuItem.getIcon() != null) {
                    int itemCount = arrayList.size();
                    for (int i = groupStart; i < itemCount; i++) {
                        ((l_2) arrayList.get(i)).b = true;
                    }
                    groupHasIcon = true;
                }
                l_2 menuItemWrapper = new l_2(menuItem);
                menuItemWrapper.b = groupHasIcon;
                arrayList.add(menuItemWrapper);
                lastGroupId = groupId;
            }
        }
        this.e = false;
    }

    /**
     * Makes item the one checked item held in f, unchecking the previous one first. Passing the
     * current item or a non-checkable item changes nothing.
     */
    public void j(MenuItemModel item) {
        if ((MenuItemModel) this.f == item || !item.isCheckable()) {
            return;
        }
        MenuItemModel checkedItem = (MenuItemModel) this.f;
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        this.f = item;
        item.setChecked(true);
    }

    /**
     * Each data constructor fixes the mode, keeps the Context in f and the owner in g, and sets e
     * so that i() does nothing in that mode.
     */
    public h_2(Context context, EarnPointsFragment earnPointsFragment) {
        this.c_2 = 1;
        this.e = true;
        this.f = context;
        this.g = earnPointsFragment;
        this.d = new ArrayList();
    }

    public h_2(Context context, EntertainmentListView entertainmentListView) {
        this.c_2 = 2;
        this.e = true;
        this.f = context;
        this.g = entertainmentListView;
        this.d = new ArrayList();
    }

    /**
     * Mode numbers do not follow constructor order: games are mode 4.
     */
    public h_2(Context context, GameListView marker) {
        this.c_2 = 4;
        this.e = true;
        this.f = context;
        this.g = marker;
        this.d = new ArrayList();
    }

    public h_2(Context context, ExchangedPointsFragment exchangedPointsFragment) {
        this.c_2 = 3;
        this.e = true;
        this.f = context;
        this.g = exchangedPointsFragment;
        this.d = new ArrayList();
    }

    /**
     * Mode 0 leaves e false and f null, so i() builds d at once and j() starts with no checked
     * item.
     */
    public h_2(p_2 navigationMenuPresenter) {
        this.c_2 = 0;
        this.g = navigationMenuPresenter;
        this.d = new ArrayList();
        i();
    }

    /**
     * Mode 5 has no case of its own and runs through the default branch of every switch.
     */
    public h_2(Context context, PageLoader rewardListView) {
        this.c_2 = 5;
        this.e = true;
        this.f = context;
        this.g = rewardListView;
        this.d = new ArrayList();
    }
}
