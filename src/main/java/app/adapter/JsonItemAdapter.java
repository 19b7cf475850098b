/*
 * Turns a JSONArray of JSON objects into RecyclerView rows, with one row kind per adapter
 * instance, fixed by the viewType field at construction. onCreateViewHolder inflates the layout
 * and holder for that field, and onBindViewHolder switches on the same field to cast the holder
 * back and fill it from the object at the given position, either inline or through a bind helper.
 * Fields are read with keys from AppConstants.strings, images load through Glide (Picasso for type
 * 14), and taps go to listener objects that receive this adapter, the row's object or position,
 * and an integer code. Type 7 nests a child adapter of type 6, and type 11 fills hand-inflated
 * product cards through bindCard. An exception inside a binding's try block is swallowed, so the
 * row keeps whatever was set before the failing step.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch5.ConfirmAction;
import app.click.ClickHandler;
import app.click.AccessoryClickListener;
import app.state.AppState;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.bumptech.glide.Glide;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityYourBooking;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no per-row state of its own: items, context and viewType are final and set once, so
 * showing a different row kind needs a new adapter instance.
 */
public final class JsonItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row source, read by index in every binding; each element is used as a JSONObject. The
     * constructors store the reference they are given, so later changes to the array's contents
     * show up on the next bind.
     */
    public final JSONArray items;

    /**
     * Used for inflation, string resources and image loading; the default booking binding also
     * casts it to ActivityYourBooking, so that row kind needs that activity as its context.
     */
    public final Context context;

    // Selects the row layout and binding used for every item of this adapter.
    public final int viewType;

    /**
     * Stores the three fields as given, with no checks on any of them.
     */
    public JsonItemAdapter(Context context, JSONArray items, int viewType) {
        super();
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    /**
     * Same as the constructor above with the array first; the nested type-7 binding builds its
     * child adapters through this form.
     */
    public JsonItemAdapter(JSONArray items, Context context, int viewType) {
        super();
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Returns the array's length for every type. Only types 2, 9, 14 and 15 test items for null
     * first and count a null array as zero rows; every other type calls items.length() directly,
     * so it needs a non-null array.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return Math.max(items.length(), 0);
            case 1:
                return Math.max(items.length(), 0);
            case 2: {
                if (items != null) {
                    return Math.max(items.length(), 0);
                }
            }
            break;
            case 3:
                return Math.max(items.length(), 0);
            case 4:
                return Math.max(items.length(), 0);
            case 5:
                return Math.max(items.length(), 0);
            case 6:
                return Math.max(items.length(), 0);
            case 7:
                return Math.max(items.length(), 0);
            case 8:
                return Math.max(items.length(), 0);
            case 9: {
                if (items != null) {
                    return Math.max(items.length(), 0);
                }
            }
            break;
            case 10:
                return Math.max(items.length(), 0);
            case 11:
                return Math.max(items.length(), 0);
            case 12:
                return Math.max(items.length(), 0);
            case 13:
                return Math.max(items.length(), 0);
            case 14: {
                if (items != null) {
                    return Math.max(items.length(), 0);
                }
            }
            break;
            case 15: {
                if (items != null) {
                    return Math.max(items.length(), 0);
                }
            }
            break;
            default:
                return Math.max(items.length(), 0);
        }
        // Reached only when types 2, 9, 14 or 15 see a null array and break out of the switch.
        return 0;
    }

    /**
     * Switches on the field, not on the viewType argument. getItemViewType is not overridden, so
     * RecyclerView passes its default of 0 anyway. Types 3 and 13 inflate the same item_service
     * layout but wrap it in different holders.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Passing parent as root with attachToRoot false gives the row layout params from
                // parent while RecyclerView does the attaching itself.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_accessory, parent, false);
                return new ProductViewHolder(view, context);
            }
            case 1: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_select_car, parent, false);
                return new SelectCarViewHolder(view, context);

            }
            case 2: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_connect_car, parent, false);
                return new ConnectCarViewHolder(view, context);
            }
            case 3: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
                return new EntertainmentTileViewHolder(view, context);
            }
            case 4: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
                return new BannerImageViewHolder(view, context);
            }
            case 5: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_guide_line, parent, false);
                return new ServiceViewHolder(view, context);
            }
            case 6: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance, parent, false);
                return new MaintenanceViewHolder(view, context);

            }
            case 7: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance_type, parent, false);
                return new TypeViewHolder(view, context);
            }
            case 8: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_mileage, parent, false);
                return new MileageViewHolder(view, context);
            }
            case 9: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
                return new NewsViewHolder(view, context);
            }
            case 10: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_partnership, parent, false);
                return new RewardViewHolder(view, context);

            }
            case 11: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_product_type, parent, false);
                return new CategoryViewHolder(view, context);
            }
            case 12: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_promotion, parent, false);
                return new PromotionViewHolder(view, context);
            }
            case 13: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
                return new GradientServiceViewHolder(view, context);
            }
            case 14: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_socail, parent, false);
                // The only holder built without the context.
                return new FacebookViewHolder(view);
            }
            case 15: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle, parent, false);
                return new CarViewHolder(view, context);
            }
            // Any value outside 0 to 15 gets the booking row; onBindViewHolder's default branch
            // casts to the same BookingViewHolder, so the two switches must change together when a
            // type is added.
            default: {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_booking, parent, false);
                return new BookingViewHolder(view, context);
            }
        }
    }

    /**
     * Each case casts holder to the class that onCreateViewHolder made for the same viewType; the
     * cast sits before the try block, so a mismatch throws instead of being swallowed. Types 0 to
     * 9 and the default bind inline, and types 10 to 15 delegate to the private helpers below.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                try {
                    JSONObject object = items.getJSONObject(position);
                    viewHolder.codeText.setText(object.getString(AppConstants.strings[44]));
                    viewHolder.priceText.setText(object.getString(AppConstants.strings[45]));
                    JSONObject img = object.getJSONObject(AppConstants.strings[9]);
                    String src = img.getString(AppConstants.strings[10]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(viewHolder.accessoryIcon);
                    // The name object must hold both "en" and "km" keys. The English name also
                    // goes to the click listener, together with the row object and the code 2.
                    String en = object.getJSONObject(AppConstants.strings[18]).getString("en");
                    String km = object.getJSONObject(AppConstants.strings[18]).getString("km");
                    viewHolder.enNameText.setText(en);
                    viewHolder.kmNameText.setText(km);

                    viewHolder.card.setOnClickListener(new AccessoryClickListener(this, object, en, 2));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 1: {
                SelectCarViewHolder viewHolder = (SelectCarViewHolder) holder;
                try {
                    JSONObject object = items.getJSONObject(position);
                    viewHolder.model.setText(object.getString(AppConstants.strings[57]));
                    // The localized year label is joined to the raw value, e.g. a value of "2019"
                    // shows as the label, " : " and "2019".
                    viewHolder.year.setText(context.getString(R.string.all_year) + " : " + object.getString(AppConstants.strings[42]));
                    String plateNum = object.getString(AppConstants.strings[142]);
                    String plate = context.getString(R.string.plate_number);
                    // A flag of "0" swaps the plate-number label for the VIN label, while the
                    // value after it comes from the same key in both cases. For example, flag "0"
                    // with value "ABC123" shows the VIN label, " : " and "ABC123".
                    if (plateNum.equals("0")) {
                        plate = context.getString(R.string.vin_number);
                    }
                    viewHolder.plate.setText(plate + " : " + object.getString(AppConstants.strings[58]));
                    // The listener is attached before the image lookup, so a row whose image keys
                    // are missing still responds to taps.
                    viewHolder.card.setOnClickListener(new ClickHandler(this, 8, object));
                    JSONObject img = object.getJSONObject(AppConstants.strings[9]);
                    String src = img.getString(AppConstants.strings[10]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(viewHolder.carImage);
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 2: {
                ConnectCarViewHolder viewHolder = (ConnectCarViewHolder) holder;
                try {
                    JSONObject object = items.getJSONObject(position);
                    viewHolder.titleText.setText(object.getString(AppConstants.strings[18]));
                    JSONObject jsonObject = object.getJSONObject(AppConstants.strings[9]);
                    String src = jsonObject.getString(AppConstants.strings[10]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(viewHolder.carImage);
                    // Attached last, so any failure in the title or image lookups leaves this card
                    // without a new listener.
                    viewHolder.card.setOnClickListener(new ClickHandler(this, 9, object));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 3: {
                EntertainmentTileViewHolder viewHolder = (EntertainmentTileViewHolder) holder;
                ImageView icon = viewHolder.icon;
                try {
                    JSONObject object = items.getJSONObject(position);
                    // The image URL is a plain string on the row object here, not the nested image
                    // object most other types read.
                    String src = object.getString(AppConstants.strings[160]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(icon);
                    viewHolder.label.setText(object.getString(AppConstants.strings[18]));
                    // Only the icon is clickable, not the whole tile.
                    icon.setOnClickListener(new ClickHandler(this, 10, object));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 4: {
                BannerImageViewHolder viewHolder = (BannerImageViewHolder) holder;
                ImageView banner = viewHolder.banner;
                try {
                    JSONObject jsonObject = items.getJSONObject(position);
                    JSONObject object = jsonObject.getJSONObject(AppConstants.strings[9]);
                    String src = object.getString(AppConstants.strings[10]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(banner);
                    // Receives the row's position rather than its object, with mode 0; type 5 uses
                    // the same listener class with mode 1.
                    banner.setOnClickListener(new PositionClickListener(this, position, 0));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 5: {
                ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
                try {
                    JSONObject jsonObject = items.getJSONObject(position);
                    JSONObject object = jsonObject.getJSONObject(AppConstants.strings[9]);
                    // An empty image object skips loading and puts the layout's placeholder back,
                    // so the holder keeps no image left by earlier recycling. The stored path is
                    // relative and is appended to a constant prefix.
                    if (object.length() > 0) {
                        String path = object.getString(AppConstants.strings[24]);
                        Glide.with(context).load(AppConstants.strings[202] + path).centerCrop().dontAnimate().into(viewHolder.serviceImage);
                    } else {
                        Glide.with(context).clear(viewHolder.serviceImage);
                        viewHolder.serviceImage.setImageResource(R.drawable.img_loading);
                    }
                    viewHolder.rewardName.setText(jsonObject.getString(AppConstants.strings[262]));
                    // Reached only if the name lookup succeeded, so a row missing that key gets no
                    // new listener.
                    viewHolder.instructionCard.setOnClickListener(new PositionClickListener(this, position, 1));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 6: {
                MaintenanceViewHolder viewHolder = (MaintenanceViewHolder) holder;
                try {
                    JSONObject object = items.getJSONObject(position);
                    viewHolder.name.setText(object.getString(AppConstants.strings[18]));
                    String src = object.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]);
                    Glide.with(context).load(src).centerCrop().dontAnimate().into(viewHolder.icon);
                    viewHolder.card.setOnClickListener(new ClickHandler(this, 13, object));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 7: {
                TypeViewHolder viewHolder = (TypeViewHolder) holder;
                try {
                    JSONObject object = items.getJSONObject(position);
                    // Each type row holds a nested list built from its own array, shown with
                    // layout 6. optJSONArray returns null when the key is missing; a nested
                    // adapter of type 6 has no null check in getItemCount, so such a type gets an
                    // empty list instead.
                    viewHolder.type.setText(object.getString(AppConstants.strings[15]));
                    JSONArray data = object.optJSONArray(AppConstants.strings[40]);
                    JsonItemAdapter adapter = new JsonItemAdapter(data != null ? data : new JSONArray(), context, 6);
                    // A fresh child adapter and layout manager are set on every bind, replacing
                    // whatever a recycled holder carried.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    viewHolder.maintenanceList.setLayoutManager(layoutManager);
                    viewHolder.maintenanceList.setAdapter(adapter);
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 8: {
                MileageViewHolder viewHolder = (MileageViewHolder) holder;
                try {
                    JSONObject jsonObject = items.getJSONObject(position);
                    // A flag of "0" shows only the "other" label, with no mileage or time.
                    if (jsonObject.getString(AppConstants.strings[76]).equals("0")) {
                        viewHolder.mileageText.setText("" + context.getString(R.string.other));
                    } else {
                        // The time is a decimal string split on a literal dot (escaped, because
                        // split takes a regex). "2.5" gives parts "2" and "5", and the single
                        // digit is padded to " 50m", giving "2h 50m". "2.25" gives "2h 25m", and
                        // "3" has no dot, giving "3h".
                        String eta = jsonObject.getString(AppConstants.strings[75]);
                        String[] parts = eta.split("\\.");
                        String zero = "";
                        if (parts.length > 1) {
                            if (parts[1].length() > 1) {
                                zero = " " + parts[1] + "m";
                            } else {
                                zero = " " + parts[1] + "0m";
                            }
                        }
                        String mileage = jsonObject.getString(AppConstants.strings[74]);
                        String etaLabel = context.getString(R.string.eta);
                        String etaNew = parts[0] + "h" + zero;
                        // With mileage "10000" and time "2.5" this shows "10000km (" followed by
                        // the ETA label, ": 2h 50m)".
                        viewHolder.mileageText.setText(mileage + "km (" + etaLabel + ": " + etaNew + ")");
                    }
                    // Set after both branches, so "other" rows are clickable too.
                    viewHolder.mileageLayout.setOnClickListener(new ClickHandler(this, 14, jsonObject));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 9: {
                NewsViewHolder viewHolder = (NewsViewHolder) holder;
                TextView titleText = viewHolder.titleText;
                try {
                    JSONObject object = items.getJSONObject(position);
                    titleText.setText(object.getString(AppConstants.strings[18]));
                    // The font is applied to the title view only, again on every bind.
                    TaggedHolder.getInstance().applyFontToView(context, titleText, 3);
                    viewHolder.descText.setText(object.getString(AppConstants.strings[100]));
                    viewHolder.dateText.setText(object.getString(AppConstants.strings[68]));
                    viewHolder.card.setOnClickListener(new ClickHandler(this, 15, object));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            break;
            case 10:
                bindPartnership(holder, position);
                break;
            case 11:
                bindProductType(holder, position);
                break;
            case 12:
                bindPromotion(holder, position);
                break;
            case 13:
                bindService(holder, position);
                break;
            case 14:
                bindSocial(holder, position);
                break;
            case 15:
                bindVehicle(holder, position);
                break;
            default: {
                BookingViewHolder viewHolder = (BookingViewHolder) holder;
                // Shadows the field with a local copy that the rest of this branch reads.
                Context context = this.context;
                try {
                    JSONObject object = items.getJSONObject(position);
                    viewHolder.name.setText(object.getString(AppConstants.strings[56]));
                    // The same ApiUtils file read fills the phone text on every booking row, on
                    // every bind.
                    String info = ApiUtils.readDecryptedFile(context, "info");
                    viewHolder.phone.setText(info);
                    viewHolder.model.setText(object.getString(AppConstants.strings[57]));
                    viewHolder.year.setText(object.getString(AppConstants.strings[42]));
                    viewHolder.plate.setText(context.getString(R.string.plate_number) + ": " + object.getString(AppConstants.strings[58]));
                    String mile = object.getString(AppConstants.strings[59]);
                    viewHolder.mileage.setText(mile);
                    String engine = object.getString(AppConstants.strings[88]);
                    // Only the exact string "1" counts as true. Otherwise the text passed on is
                    // the value under one key with the engine value appended directly, with no
                    // separator.
                    boolean oil = object.getString(AppConstants.strings[86]).equals("1");
                    RecyclerView issues = viewHolder.issues;
                    if (!oil) {
                        String maintain = object.getString(AppConstants.strings[60]) + engine;
                        ((ActivityYourBooking) context).showBookings(maintain, issues);
                    } else {
                        String maintain = context.getString(R.string.oil_engine);
                        ((ActivityYourBooking) context).showBookings(maintain, issues);
                    }
                    viewHolder.date.setText(object.getString(AppConstants.strings[61]));
                    // The end time is formatted up front, but the raw end string decides whether
                    // it is shown. An empty end leaves just the formatted start; otherwise the
                    // result is start, " - ", end.
                    String end = ApiUtils.formatTime12Hour(context, object.getString(AppConstants.strings[145]));
                    String endTime = object.getString(AppConstants.strings[145]).isEmpty() ? "" : " - ".concat(end);
                    String start = ApiUtils.formatTime12Hour(context, object.getString(AppConstants.strings[62]));
                    String time = start + endTime;
                    viewHolder.time.setText(time);
                    viewHolder.location.setText(object.getString(AppConstants.strings[63]));
                    viewHolder.bookId.setText(object.getString(AppConstants.strings[64]));
                    // Only the cancel button gets a listener here; the rest of the booking card is
                    // not wired for taps.
                    viewHolder.cancelButton.setOnClickListener(new ClickHandler(this, 26, object));
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
        }
    }

    /**
     * The discount is shown with a percent sign appended, so "15" shows as "15%". An empty image
     * object puts the layout's placeholder back, as in type 5.
     */
    private void bindPartnership(RecyclerView.ViewHolder holder, int index) {
        RewardViewHolder viewHolder = (RewardViewHolder) holder;
        try {
            JSONObject object = items.getJSONObject(index);
            // The image object sits under a different key than in type 5, though its path is read
            // and prefixed the same way.
            JSONObject jsonObject = object.getJSONObject(AppConstants.strings[177]);
            if (jsonObject.length() > 0) {
                String path = jsonObject.getString(AppConstants.strings[24]);
                Glide.with(context).load(AppConstants.strings[202] + path).centerCrop().dontAnimate().into(viewHolder.iconImage);
            } else {
                Glide.with(context).clear(viewHolder.iconImage);
                viewHolder.iconImage.setImageResource(R.drawable.img_loading);
            }
            viewHolder.nameText.setText(object.getString(AppConstants.strings[35]));
            String discount = object.getString(AppConstants.strings[225]);
            viewHolder.discountText.setText("" + discount + "%");
            // Attached after the discount text, so a missing discount key leaves the card without
            // a new listener.
            viewHolder.card.setOnClickListener(new ClickHandler(this, 16, object));
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Product cards are added by hand into a plain layout instead of a nested list. The old
     * children are removed first, so a recycled holder shows only this category's cards.
     */
    private void bindProductType(RecyclerView.ViewHolder holder, int index) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        try {
            JSONObject category = items.getJSONObject(index);
            viewHolder.categoryText.setText(category.getString(AppConstants.strings[15]));
            String path = category.getString(AppConstants.strings[16]);
            ImageView bannerImage = viewHolder.bannerImage;
            Context context = this.context;
            // An empty banner path hides the image; a path shows it again, since a recycled
            // holder may have hidden it.
            if (path.isEmpty()) {
                bannerImage.setVisibility(View.GONE);
            } else {
                bannerImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(path).centerCrop().dontAnimate().into(bannerImage);
            }
            viewHolder.layout.removeAllViews();
            JSONArray data = category.getJSONArray(AppConstants.strings[17]);
            for (int i = 0; i < data.length(); i++) {
                // Each element must be a JSONObject. Any other type throws a ClassCastException,
                // which is caught below and ends the loop with only the cards added so far.
                JSONObject object = (JSONObject) data.get(i);
                // Inflated with no parent, so it gets no layout params, and they are set by hand
                // on the next line.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_product, null, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Each card is a third of the display width less 17 pixels, e.g. a 1080-pixel
                // display gives 360 - 17 = 343. The display is queried again for every card.
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int width = display.getWidth() / 3 - 17;
                view.getLayoutParams().width = width;
                // Filled before it is added, so the card's height and click listener are in place
                // when it enters the layout.
                bindCard(view, object);
                viewHolder.layout.addView(view);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Sets the text, then the image from the nested image object, then a card listener with code
     * 18. A missing image key stops binding before the listener is set.
     */
    private void bindPromotion(RecyclerView.ViewHolder holder, int index) {
        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
        try {
            JSONObject jsonObject = items.getJSONObject(index);
            String text = jsonObject.getString(AppConstants.strings[18]);
            viewHolder.promotionText.setText(text);
            JSONObject object = jsonObject.getJSONObject(AppConstants.strings[9]);
            String src = object.getString(AppConstants.strings[10]);
            Glide.with(context).load(src).centerCrop().dontAnimate().into(viewHolder.promotionImage);
            viewHolder.card.setOnClickListener(new ClickHandler(this, 18, jsonObject));
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Same shape as the promotion binding, but taps go to an ItemClickListener on the gradient
     * view, with the object, its index and 2.
     */
    private void bindService(RecyclerView.ViewHolder holder, int index) {
        GradientServiceViewHolder viewHolder = (GradientServiceViewHolder) holder;
        try {
            JSONObject object = items.getJSONObject(index);
            String text = object.getString(AppConstants.strings[18]);
            viewHolder.label.setText(text);
            JSONObject object1 = object.getJSONObject(AppConstants.strings[9]);
            String imagePath = object1.getString(AppConstants.strings[10]);
            Glide.with(context).load(imagePath).centerCrop().dontAnimate().into(viewHolder.icon);
            viewHolder.gradient.setOnClickListener(new ItemClickListener(this, object, index, 2));
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Picasso loads the icon, with the loading drawable as both placeholder and error image. The
     * click listener gets code 21 and the row object.
     */
    private void bindSocial(RecyclerView.ViewHolder holder, int index) {
        ImageView icon = ((FacebookViewHolder) holder).icon;
        try {
            JSONObject jsonObject = items.getJSONObject(index);
            // Writes to shared app state on every bind, so after scrolling it holds the array from
            // whichever social row was bound last, not necessarily the first.
            AppState.current.companyList = jsonObject.getJSONArray(AppConstants.strings[118]);
            // This key must also hold an array: if it is missing, the lookup throws and the icon
            // and click listener are skipped.
            jsonObject.getJSONArray(AppConstants.strings[119]);
            jsonObject.toString();
            // Here the image key holds a URL string directly, not the nested image object the
            // other types read.
            RequestCreator vector = Picasso.get().load(jsonObject.getString(AppConstants.strings[9]));
            // Each call configures the same RequestCreator before into starts the load.
            vector.error(R.drawable.img_loading);
            vector.placeholder(R.drawable.img_loading);
            vector.into(icon);
            icon.setOnClickListener(new ClickHandler(this, 21, jsonObject));
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Binds the model, year and plate text, a two-item action setup on the card, a tap target on
     * the more icon, and the car image, in that order.
     */
    private void bindVehicle(RecyclerView.ViewHolder holder, int index) {

        Context context = this.context;
        CarViewHolder viewHolder = (CarViewHolder) holder;
        TextView modelText = viewHolder.modelText;
        try {
            JSONObject jsonObject = items.getJSONObject(index);
            modelText.setText(jsonObject.getString(AppConstants.strings[57]));

            TaggedHolder.getInstance().applyFontToView(context, modelText, 3);
            viewHolder.yearText.setText(context.getString(R.string.all_year) + ": " + jsonObject.getString(AppConstants.strings[42]));

            // Same plate-versus-VIN rule as type 1, but the year label here is followed by ": "
            // instead of " : ".
            String plateNum = jsonObject.getString(AppConstants.strings[142]);
            String plate = context.getString(R.string.plate_number);
            if (plateNum.equals("0")) {
                plate = context.getString(R.string.vin_number);
            }
            viewHolder.plateText.setText(plate + " : " + jsonObject.getString(AppConstants.strings[58]));

            // Shadows the items field. The labels are delete then edit, and they are handed to
            // ApiUtils with the card, the hidden-text view and a ConfirmAction carrying code 14
            // and this row.
            String[] items = {context.getString(R.string.delete), context.getString(R.string.edit)};
            ApiUtils.setClickListener(context, viewHolder.carCard, viewHolder.notShowText, items, new ConfirmAction(this, 14, jsonObject));

            // Attached before the image lookup, so the more icon works even when the image keys
            // are missing.
            viewHolder.moreImage.setOnClickListener(new ClickHandler(this, 24, jsonObject));

            JSONObject jsonObject1 = jsonObject.getJSONObject(AppConstants.strings[9]);
            String imagePath = jsonObject1.getString(AppConstants.strings[10]);

            Glide.with(context).load(imagePath).centerCrop().dontAnimate().into(viewHolder.carImage);

        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Fills one hand-inflated product card for bindProductType. The view must contain the card,
     * iv_car and tv_car ids.
     */
    public void bindCard(View view, JSONObject object) {

        Context context = this.context;
        // The font goes to the whole inflated card view, with style 2, not just one text view as
        // in types 9 and 15.
        TaggedHolder.getInstance().applyFontToView(context, view, 2);

        CardView card = view.findViewById(R.id.card);
        ImageView carImage = view.findViewById(R.id.iv_car);
        TextView carText = view.findViewById(R.id.tv_car);

        // The card's height is set outside the try block, so it is sized even when the row's data
        // is incomplete: ApiUtils' small width on tablets, its large width otherwise.
        if (ApiUtils.isTablet(context)) {
            card.getLayoutParams().height = ApiUtils.getSmallWidth(context);
        } else {
            card.getLayoutParams().height = ApiUtils.getLargeWidth(context);
        }
        try {
            JSONObject jsonObject = object.getJSONObject(AppConstants.strings[9]);
            String imagePath = jsonObject.getString(AppConstants.strings[10]);
            Glide.with(context).load(imagePath).centerCrop().dontAnimate().into(carImage);
            carText.setText(object.getString(AppConstants.strings[18]));
            // Code 17 with the product object; set last, so a missing image or name key leaves the
            // card without a listener.
            card.setOnClickListener(new ClickHandler(this, 17, object));
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }
}
