/*
 * Backs a RecyclerView with a JSON array and picks one row kind for the whole adapter from the
 * type fixed at construction: 0 AssistantViewHolder, 1 RewardExchangeViewHolder, 2
 * VideoViewHolder, 3 ProductBannerViewHolder, 4 ServiceRewardViewHolder, and any other value
 * StationViewHolder. onCreateViewHolder and onBindViewHolder switch on the same type, so each bind
 * can cast the holder to the class its create branch built. viewType is never read. Several
 * branches cast context to a specific activity, so the adapter must be built with that activity
 * for those types. Clicks go to ItemClickListener, ClickHandler or SharedClickListener with a
 * numeric kind and the row's data.
 */
package app.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import click.ItemClickListener;
import app.click.SharedClickListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final JSONArray items;
    /**
     * Holds an ArrayList of titles when built by the two-argument constructor, and the callback
     * when built through the Function1 constructor. Within this class only the type 0 bind reads
     * it.
     */
    public final Object labels;
    /**
     * Fixed for the adapter's life. It decides both the holder class that is created and how that
     * holder is bound.
     */
    public final int type;

    public MultiTypeAdapter(Context context, JSONArray items, Object labels, int type) {
        this.type = type;
        this.context = context;
        this.items = items;
        this.labels = labels;
    }

    // Reward exchanges (type 1): onExchange gets the tapped reservation (ItemClickListener kind 4).
    public MultiTypeAdapter(Context context, JSONArray items, kotlin.jvm.functions.Function1<Object, Object> onExchange, int type) {
        // Delegates to the general constructor, so the callback is stored in labels as a plain
        // Object.
        this(context, items, (Object) onExchange, type);
    }

    // Assistant list: one fixed title per entry
    public MultiTypeAdapter(Context context, JSONArray items) {
        // Titles are matched to entries by position: entry 0 gets ass_sale, entry 1 ass_service
        // and entry 2 ass_roadside.
        this.type = 0;
        this.labels = new ArrayList<String>();
        this.context = context;
        this.items = items;
        ((ArrayList<String>) this.labels).add(context.getString(R.string.ass_sale));
        ((ArrayList<String>) this.labels).add(context.getString(R.string.ass_service));
        ((ArrayList<String>) this.labels).add(context.getString(R.string.ass_roadside));
    }

    @Override
    public final int getItemCount() {
        // Only type 0 checks for a null array. Every other type needs items to be set.
        switch (this.type) {
            case 0:
                return (this.items != null) ? this.items.length() : 0;
            case 1:
                return Math.max(this.items.length(), 0);
            case 2:
                return Math.max(this.items.length(), 0);
            case 3:
                return Math.max(this.items.length(), 0);
            case 4:
                return Math.max(this.items.length(), 0);
            default:
                return Math.max(this.items.length(), 0);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int totalItemCount) {
        switch (this.type) {
            case 0:
                AssistantViewHolder assistantViewHolder = (AssistantViewHolder) viewHolder;
                try {
                    // The second argument is used as the index into items and, for this type, into
                    // labels.
                    JSONObject item = this.items.getJSONObject(totalItemCount);
                    assistantViewHolder.titleView.setText((CharSequence) ((ArrayList) this.labels).get(totalItemCount));
                    // The image string is the field at strings[10] inside the object at
                    // strings[105]. If a key is missing, this throws and the click listener below
                    // is never set.
                    final String imageUrl = item.getJSONObject(AppConstants.strings[105]).getString(AppConstants.strings[10]);
                    Glide.with(this.context).load(imageUrl).centerCrop().dontAnimate().into(assistantViewHolder.imageView);
                    // Kind 3 receives the adapter, the holder and the entry.
                    assistantViewHolder.cardView.setOnClickListener(new ItemClickListener(this, assistantViewHolder, item, 3));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            case 1:
                RewardExchangeViewHolder rewardExchangeViewHolder = (RewardExchangeViewHolder) viewHolder;
                JSONObject exchange;
                JSONObject reward;
                JSONObject rewardImage;
                int imageCount;
                try {
                    // If the exchange, its reward or the reward's image object is missing, the
                    // break inside the catch leaves the whole row unbound.
                    exchange = this.items.getJSONObject(totalItemCount);
                    reward = exchange.getJSONObject(AppConstants.strings[207]);
                    rewardImage = reward.getJSONObject(AppConstants.strings[9]);
                    imageCount = rewardImage.length();
                } catch (Exception ex) {
                    ex.getMessage();
                    break;
                }
                // For this type, context must be an ActivitySavingPoints. This cast sits outside
                // both try blocks.
                Context activitySavingPoints = (ActivitySavingPoints) this.context;
                try {
                    // An empty image object means no icon is loaded, so a recycled holder gets
                    // the layout's placeholder back instead of a previous icon.
                    if (imageCount > 0) {
                        String[] strings = AppConstants.strings;
                        Glide.with(activitySavingPoints)
                                .load(strings[202] + rewardImage.getString(strings[24])).centerCrop().dontAnimate()
                                .into(rewardExchangeViewHolder.icon);
                    } else {
                        Glide.with(activitySavingPoints).clear(rewardExchangeViewHolder.icon);
                        rewardExchangeViewHolder.icon.setImageResource(R.drawable.img_loading);
                    }
                    // For example, a reward named X shows as the you_have_reserved string, a space
                    // and X. The code line is the redeem_code string, a colon, a space and the
                    // field at strings[224].
                    String reservedText = activitySavingPoints.getString(R.string.you_have_reserved) + " " + reward.getString(AppConstants.strings[35]);
                    rewardExchangeViewHolder.rewardName.setText(reservedText);
                    String codeText = activitySavingPoints.getString(R.string.redeem_code) + ": " + exchange.getString(AppConstants.strings[224]);
                    rewardExchangeViewHolder.code.setText(codeText);
                    // Kind 4 is given the reward object first and the whole exchange entry second.
                    rewardExchangeViewHolder.exchangeCard.setOnClickListener(new ItemClickListener(this, reward, exchange, 4));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            case 2:
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                try {
                    JSONObject video = this.items.getJSONObject(totalItemCount);
                    final TextView titleView = videoViewHolder.title;
                    final YouTubePlayerView youTubePlayerView = videoViewHolder.player;
                    try {
                        titleView.setText(video.getString(AppConstants.strings[25]));
                        String url = video.getString(AppConstants.strings[9]);
                        // Only the exact string "1" in the field at strings[26] selects the
                        // player. Any other value, including an empty one, shows the image
                        // instead.
                        boolean isVideo = video.getString(AppConstants.strings[26]).equals("1");
                        View container = videoViewHolder.container;
                        final ImageView imageView = videoViewHolder.thumbnail;
                        Context context = this.context;
                        if (isVideo) {
                            // Exactly one of the thumbnail and the player container is shown.
                            imageView.setVisibility(View.GONE);
                            container.setVisibility(View.VISIBLE);
                            ((ComponentActivity) context).getLifecycle().addObserver(youTubePlayerView);
                            PlayerFullscreenListener listener =
                                    new PlayerFullscreenListener(2, this);
                            youTubePlayerView.addFullscreenListener(listener);
                            // The same field at strings[9] goes to the player listener here and to
                            // Glide in the image branch.
                            VideoPlayerListener player = new VideoPlayerListener(this, url, 0);
                            // show the player controls and the fullscreen button
                            IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
                            builder.controls(1);
                            builder.fullscreen(1);
                            IFramePlayerOptions playerOptions = builder.build();
                            // Automatic initialization is switched off before initialize is called
                            // with the options built above.
                            youTubePlayerView.setEnableAutomaticInitialization(false);
                            youTubePlayerView.initialize(player, playerOptions);
                        }
                        else {
                            imageView.setVisibility(View.VISIBLE);
                            container.setVisibility(View.GONE);
                            Glide.with(context).load(url).centerCrop().dontAnimate().into(imageView);
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            case 3:
                ProductBannerViewHolder productBannerViewHolder = (ProductBannerViewHolder) viewHolder;
                try {
                    // The banner string is the field at strings[10] inside the entry's strings[9]
                    // object. For this type, context must be an ActivityProductDetail.
                    final String imageUrl = this.items.getJSONObject(totalItemCount).getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]);
                    final ActivityProductDetail activityProductDetail = (ActivityProductDetail) this.context;
                    Glide.with(activityProductDetail).load(imageUrl).centerCrop().dontAnimate().into(productBannerViewHolder.banner);
                    // The banner listener receives no row data, only kind 11 and the adapter.
                    productBannerViewHolder.card.setOnClickListener(new SharedClickListener(11, this));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            case 4:
                ServiceRewardViewHolder serviceRewardViewHolder = (ServiceRewardViewHolder) viewHolder;
                try {
                    JSONObject serviceReward = this.items.getJSONObject(totalItemCount);
                    JSONObject serviceImage = serviceReward.getJSONObject(AppConstants.strings[9]);
                    // The id, taken from the field at strings[7], is passed to both click handlers
                    // below.
                    String rewardId = serviceReward.getString(AppConstants.strings[7]);
                    int serviceImageCount = serviceImage.length();
                    final Context rewardContext = this.context;
                    if (serviceImageCount > 0) {
                        String[] strings = AppConstants.strings;
                        Glide.with(rewardContext)
                                .load(strings[202] + serviceImage.getString(strings[24])).centerCrop().dontAnimate()
                                .into(serviceRewardViewHolder.icon);
                    } else {
                        Glide.with(rewardContext).clear(serviceRewardViewHolder.icon);
                        serviceRewardViewHolder.icon.setImageResource(R.drawable.img_loading);
                    }
                    TextView nameText = serviceRewardViewHolder.rewardName;
                    View background = serviceRewardViewHolder.background;
                    try {
                        nameText.setText(serviceReward.getString(AppConstants.strings[35]));
                        // The points line is the field at strings[208], a space and the points
                        // string. For example, a value of 500 becomes 500 followed by that string.
                        serviceRewardViewHolder.points.setText(serviceReward.getString(AppConstants.strings[208]) + " " + rewardContext.getString(R.string.points));
                        // A non-empty value in this field disables the card and greys it out at 60
                        // percent alpha; an empty one enables it and clears both, so a recycled
                        // holder does not keep them.
                        boolean empty = serviceReward.getString(AppConstants.strings[240]).isEmpty();
                        View card = serviceRewardViewHolder.card;
                        if (!empty) {
                            card.setEnabled(false);
                            background.setBackgroundColor(rewardContext.getResources().getColor(R.color.grey));
                            background.setAlpha(0.6F);
                        } else {
                            card.setEnabled(true);
                            background.setBackground(null);
                            background.setAlpha(1.0F);
                        }
                        // The inner rewardsCard and the outer card get separate handlers:
                        // ClickHandler kind 19 with the id, and ItemClickListener kind 6 with the
                        // id and the entry. Only the outer card is disabled above.
                        serviceRewardViewHolder.rewardsCard.setOnClickListener(new ClickHandler(this, 19, rewardId));
                        card.setOnClickListener(new ItemClickListener(this, rewardId, serviceReward, 6));
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            default:
                // Any type other than 0 to 4 binds a station row: its name comes from strings[35],
                // and its ClickHandler has kind 22 and carries the whole entry.
                final StationViewHolder stationViewHolder = (StationViewHolder) viewHolder;
                try {
                    final JSONObject jsonObject = this.items.getJSONObject(totalItemCount);
                    stationViewHolder.stationName.setText(jsonObject.getString(AppConstants.strings[35]));
                    stationViewHolder.card.setOnClickListener(new ClickHandler(this, 22, jsonObject));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        switch (this.type) {
            case 0:
                Context assistantContext = this.context;
                View assistantView = LayoutInflater.from(assistantContext).inflate(R.layout.item_assistant, viewGroup, false);
                return new AssistantViewHolder(assistantView, assistantContext);
            case 1:
                ActivitySavingPoints activitySavingPoints = (ActivitySavingPoints) this.context;
                View exchangeView = LayoutInflater.from(activitySavingPoints).inflate(R.layout.item_exchange_rewards, viewGroup, false);
                int itemCount = this.items.length();
                // With more than one exchange, each card's width is the screen width in pixels
                // minus 65; for example, a 1080-pixel screen gives 1015. A single exchange keeps
                // the layout's width.
                if (itemCount > 1) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    Display display = activitySavingPoints.getWindowManager().getDefaultDisplay();
                    display.getMetrics(displayMetrics);
                    int screenWidth = displayMetrics.widthPixels;
                    exchangeView.getLayoutParams().width = screenWidth - 65;
                }
                return new RewardExchangeViewHolder(exchangeView, activitySavingPoints);
            case 2:
                Context featureContext = this.context;
                View featureView = LayoutInflater.from(featureContext).inflate(R.layout.item_feature, viewGroup, false);
                // This holder is created empty and its fields are assigned below, so the player,
                // container, title and thumbnail are all set before the first bind reads them.
                VideoViewHolder videoViewHolder = new VideoViewHolder(featureView);
                TaggedHolder.getInstance().applyFontToView(featureContext, featureView, 1);
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) featureView.findViewById(R.id.youtube_player_view);
                videoViewHolder.player = youTubePlayerView;
                LinearLayout linearLayout = (LinearLayout) featureView.findViewById(R.id.linear);
                RelativeLayout relativeLayout = (RelativeLayout) featureView.findViewById(R.id.linear_video);
                videoViewHolder.container = relativeLayout;
                TextView textView = (TextView) featureView.findViewById(R.id.tv_title);
                videoViewHolder.title = textView;
                ImageView imageView = (ImageView) featureView.findViewById(R.id.iv_img);
                videoViewHolder.thumbnail = imageView;
                // The thumbnail and the player container get the same height from
                // ApiUtils.getMediumWidth, so the bind's switch between the two keeps the row
                // height unchanged.
                imageView.getLayoutParams().height = ApiUtils.getMediumWidth(featureContext);
                relativeLayout.getLayoutParams().height = ApiUtils.getMediumWidth(featureContext);
                return videoViewHolder;
            case 3:
                ActivityProductDetail activityProductDetail = (ActivityProductDetail) this.context;
                View galleryView = LayoutInflater.from(activityProductDetail).inflate(R.layout.item_gallery, viewGroup, false);
                return new ProductBannerViewHolder(galleryView, activityProductDetail);
            case 4:
                Context rewardsContext = this.context;
                View rewardView = LayoutInflater.from(rewardsContext).inflate(R.layout.item_rewards, viewGroup, false);
                return new ServiceRewardViewHolder(rewardView, rewardsContext);
            default:
                Context stationContext = this.context;
                View stationView = LayoutInflater.from(stationContext).inflate(R.layout.item_station, viewGroup, false);
                return new StationViewHolder(stationView, stationContext);
        }
    }
}
