/*
 * Pages through a JSON array in a ViewPager, in one of two modes fixed at construction. Mode 0
 * builds a YouTube player page for each entry. Any other mode builds a zoomable photo page loaded
 * with Glide. instantiateItem inflates a page, stores it in currentView, adds it to the pager and
 * returns it as the page key. isViewFromObject matches views to keys by identity, and destroyItem
 * removes the pages again, releasing the player first in mode 0.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityViewGallery;

import app.track.TaggedHolder;
import app.util2.AppConstants;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.viewpager.widget.PagerAdapter;

public final class MediaPagerAdapter extends PagerAdapter {

    public final Context context;
    public final JSONArray items;
    /**
     * Read only in photo mode, and as a String: "0" takes the image string straight from the
     * entry, and any other value builds it from a prefix and a path.
     */
    public final Object extra;
    /**
     * Shared by instantiateItem, which sets it to each newly built page, and setPrimaryItem, which
     * sets it to the page the pager reports as current. Right after a neighbouring page is
     * instantiated it can point at a page that is not the one shown.
     */
    public ViewGroup currentView;
    /**
     * 0 selects video pages. Every other value selects photo pages, which require context to be an
     * ActivityViewGallery.
     */
    public final int mode;

    public MediaPagerAdapter(Context context, JSONArray items, Object extra, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        switch (this.mode) {
            case 0:
                return view == o;
            default:
                return view == o;
        }
    }

    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object currentView) {
        switch (this.mode) {
            case 0:
                this.currentView = (ViewGroup)currentView;
                break;
            default:
                this.currentView = (ViewGroup)currentView;
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.length();
            default:
                // Only photo mode tolerates a null array. In video mode items must be set.
                if (this.items == null) {
                    return 0;
                }
                return this.items.length();
        }
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewPager, final int position) {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                try {
                    ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_video, viewPager, false);
                    this.currentView = viewGroup;
                    TaggedHolder fontHolder = TaggedHolder.getInstance();
                    fontHolder.applyFontToView(context, viewGroup, 1);
                    JSONObject video = this.items.getJSONObject(position);
                    String videoId = video.getString(AppConstants.strings[29]);
                    ViewGroup player = this.currentView;
                    YouTubePlayerView youTubePlayerView = (YouTubePlayerView)player.findViewById(R.id.youtube_player_view);
                    ((ComponentActivity)context).getLifecycle().addObserver(youTubePlayerView);
                    PlayerFullscreenListener listener =
                            new PlayerFullscreenListener(3, this);
                    youTubePlayerView.addFullscreenListener(listener);
                    // show the player controls and the fullscreen button
                    IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
                    builder.controls(1);
                    builder.fullscreen(1);
                    IFramePlayerOptions playerOptions = builder.build();
                    // Automatic initialization is turned off so that initialize can be called with
                    // the custom options below.
                    youTubePlayerView.setEnableAutomaticInitialization(false);
                    // The listener is given the entry's field at AppConstants.strings[29] along
                    // with the integer 1.
                    VideoPlayerListener playerListener = new VideoPlayerListener(this, videoId, 1);
                    youTubePlayerView.initialize(playerListener, playerOptions);
                    viewPager.addView(this.currentView);
                }
                catch (Exception ex) {
                    ex.getMessage();
                }
                return this.currentView;
            default:
                ActivityViewGallery activityViewGallery = (ActivityViewGallery)this.context;
                try {
                    JSONObject jsonObject = this.items.getJSONObject(position);
                    this.currentView = (ViewGroup)LayoutInflater.from(activityViewGallery).inflate(R.layout.item_view_gallery, viewPager, false);
                    PhotoView photoView = (PhotoView) this.currentView.findViewById(R.id.iv);
                    String imageUrl2;
                    // For example, extra "0" uses the field at index 10 of the entry's image
                    // object as the string given to Glide. Otherwise the string at index 202 is
                    // joined with the field at index 24.
                    if (!((String)this.extra).equals("0")) {
                        imageUrl2 = AppConstants.strings[202];
                        String imagePath = jsonObject.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[24]);
                        imageUrl2 = imageUrl2 + imagePath;
                    } else {
                        JSONObject image = jsonObject.getJSONObject(AppConstants.strings[9]);
                        imageUrl2 = image.getString(AppConstants.strings[10]);
                    }
                    Glide.with(activityViewGallery).load(imageUrl2).centerCrop().dontAnimate().into(photoView);
                    viewPager.addView(this.currentView);
                } catch (Exception ex2) {
                    ex2.getMessage();
                }
                return this.currentView;
        }
    }

    @Override
    public final void destroyItem(final ViewGroup viewPager, final int position, final Object o) {
        switch (this.mode) {
            case 0:
                // The page's player was registered with the activity's lifecycle; release it with
                // the page.
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView)((View)o).findViewById(R.id.youtube_player_view);
                ((ComponentActivity)this.context).getLifecycle().removeObserver(youTubePlayerView);
                youTubePlayerView.release();
                viewPager.removeView((View)o);
                break;
            default:
                viewPager.removeView((View)o);
                break;
        }
    }
    }
