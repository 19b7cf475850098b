/*
 * Shows one product's details: onCreate sets up the toolbar and player containers, then requests
 * the product using the key passed in the intent's map extra, with ProductDetailResponseListener
 * as the callback. The static helpers showPriceAndAssistant, setupGallery and setupColors take the
 * activity as a parameter and fill its views from JSON. Player state lives in youTubePlayer,
 * isFullScreen and the two containers: enterFullScreen and exitFullScreen swap the fullscreen view
 * in and out, and onConfigurationChanged toggles the player to follow rotation. loadColorizerImage
 * notifies colorAdapter, which setupColors creates before calling it.
 */
package com.braretix.fordcambodia.android.activity;

import static app.util2.AppConstants.strings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.HashMap;

import app.click.ClickHandler;
import app.click.MessageDialog;
import app.click.ProductPageChangeListener;
import app.click.ProductDetailResponseListener;

import app.adapter.MultiTypeAdapter;
import app.adapter.ColorAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import androidx.viewpager.widget.PagerAdapter;

import app.text.StringUtils;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityProductDetail extends ActivityController {

    public static final int DEFAULT_INDEX = 0;
    public YouTubePlayer youTubePlayer;
    public ViewGroup fullScreenContainer;
    public View playerUiContainer;
    /**
     * Read by onConfigurationChanged to decide whether a rotation needs a fullscreen toggle;
     * nothing in this class sets it.
     */
    public boolean isFullScreen = false;
    public boolean detailRetried = false;
    /**
     * Created by setupColors and notified by loadColorizerImage; it stays null until setupColors
     * runs.
     */
    public ColorAdapter colorAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content),1);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        // back_arrow
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> finish());

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        fullScreenContainer = findViewById(R.id.full_screen_view_container);
        playerUiContainer = findViewById(R.id.player_ui_container);
        loadProductDetail();

        // TVs
        TextView tvGallery = findViewById(R.id.tvGallery);
        // These four section headings get style 3 after the whole content tree was given style 1
        // above.
        TaggedHolder.getInstance().applyFontToView(this, tvGallery,3);
        TextView tvVideo = findViewById(R.id.tv_video);
        TaggedHolder.getInstance().applyFontToView(this, tvVideo,3);
        TextView tvColorizer = findViewById(R.id.tv_colorizer);
        TaggedHolder.getInstance().applyFontToView(this, tvColorizer,3);
        TextView tvKeyFeature = findViewById(R.id.key_feature);
        TaggedHolder.getInstance().applyFontToView(this, tvKeyFeature,3);
    }

    /**
     * The second parameter is strings[19] followed by the value stored under strings[7] in the
     * intent's map extra, so the key that opened this screen selects the product; showLoading runs
     * before the request is sent.
     */
    public final void loadProductDetail() {
        String language = ApiUtils.readDecryptedFile(this, strings[6]);
        String url = strings[0] +
                strings[1] +
                strings[5] ;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(strings[6], language);
        hashMap.put(strings[7], strings[19]+getMapExtra().get(strings[7]));
        showLoading();

        // call back
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, hashMap, new ProductDetailResponseListener(this));
    }

    /**
     * Writes the price behind a dollar sign (a price of "1000" shows as $1000), then sends a
     * second request; the assistant card gets no listener here and is instead handed to that
     * request's MessageDialog callback.
     */
    public static void showPriceAndAssistant(ActivityProductDetail detail, String price) {
        // Price + Assistant button
        TextView tvPrice = detail.findViewById(R.id.tv_price);
        tvPrice.setText(String.format(StringUtils.join("$", price)));
        TaggedHolder.getInstance().applyFontToView(detail, tvPrice,3);

        CardView btnAssistant = detail.findViewById(R.id.btnAsistant);
        String language = ApiUtils.readDecryptedFile(detail, strings[6]);
        String url = strings[0] +
                strings[1] +
                strings[5];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(strings[6], language);
        hashMap.put(strings[7], strings[104]);
        detail.showLoading();

        // call back
        ApiUtils.INSTANCE.sendRequestWithMethod(detail, 1, url, hashMap, new MessageDialog(detail, 1, btnAssistant));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // keep the player's fullscreen state in line with the orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only two cases call toggleFullscreen: landscape while not fullscreen, and portrait
            // while fullscreen. A null player is skipped, and isFullScreen itself is not changed
            // here.
            if(!isFullScreen) {
                if (youTubePlayer != null) {
                    youTubePlayer.toggleFullscreen();
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(isFullScreen) {
                if (youTubePlayer != null) {
                    youTubePlayer.toggleFullscreen();
                }
            }
        }
    }

    /**
     * Hides the inline player UI and adds the given view to the fullscreen container. The
     * requested orientation moves to sensor landscape unless it already equals LANDSCAPE, and the
     * toolbar is hidden under a black status bar; exitFullScreen undoes each of these steps.
     */
    public final void enterFullScreen(View fullScreenView) {
        playerUiContainer.setVisibility(View.GONE);
        fullScreenContainer.setVisibility(View.VISIBLE);
        fullScreenContainer.addView(fullScreenView);

        // go to landscape mode
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // hide other views
       findViewById(R.id.toolbar).setVisibility(View.GONE);
        AppConstants.setStatusBarColor(this,R.color.black);
    }

    /**
     * Reverses enterFullScreen and removes every child of the fullscreen container, so the next
     * enterFullScreen starts with an empty container.
     */
    public final void exitFullScreen() {
        playerUiContainer.setVisibility(View.VISIBLE);
        fullScreenContainer.setVisibility(View.GONE);
        fullScreenContainer.removeAllViews();

        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
             // Portrait is requested first and then at once replaced by SENSOR, so the request
             // left in force lets the sensor choose the orientation again.
             setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT); // Reset
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        AppConstants.setStatusBarColor(this,R.color.white);
    }

    /**
     * Builds at most two gallery items, shown in a two-column grid: the first object of the
     * strings[23] array, then the first object of the strings[22] array. The more-gallery button
     * gets a ClickHandler with the whole product. If either array key is missing, getJSONArray
     * throws into the catch and the gallery is left unset.
     */
    public static void setupGallery(ActivityProductDetail detail, JSONObject productObject) {
        try {
            JSONArray main = productObject.getJSONArray(strings[22]);
            JSONArray extra = productObject.getJSONArray(strings[23]);

            JSONArray becomePagerList = new JSONArray();
            // An empty array adds nothing, so the gallery still shows the other one's image.
            if (extra.length() > 0) becomePagerList.put(extra.getJSONObject(DEFAULT_INDEX));
            if (main.length() > 0) becomePagerList.put(main.getJSONObject(DEFAULT_INDEX));

            RecyclerView recyclerHost = detail.findViewById(R.id.recycleGallery);
            GridLayoutManager linearHost = new GridLayoutManager(detail,2);
            MultiTypeAdapter pagerHostAdapter = new MultiTypeAdapter(detail, becomePagerList,productObject, 3);
            recyclerHost.setLayoutManager(linearHost);
            recyclerHost.setAdapter(pagerHostAdapter);

            View moreGallery = detail.findViewById(R.id.iv_moreGallery);
            moreGallery.setOnClickListener(new ClickHandler(detail,4,productObject));

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Lists the colors horizontally and loads the first color's thumbnail into the colorizer
     * image. On an empty array the colorizer heading is hidden, and getJSONObject(0) then throws
     * into the catch, so no thumbnail is loaded.
     */
    public static void setupColors(ActivityProductDetail detail, JSONArray productObject) {
        try {
            TextView colorizer = detail.findViewById(R.id.tv_colorizer);
            if(productObject.length() == 0) colorizer.setVisibility(View.GONE);
            RecyclerView recyclerHost = detail.findViewById(R.id.recycleColor);
            LinearLayoutManager linearHost = new LinearLayoutManager(detail,LinearLayoutManager.HORIZONTAL,false);
            // Stored on the activity before loadColorizerImage is called, because that method
            // calls notifyDataSetChanged on it.
            detail.colorAdapter = new ColorAdapter(detail, productObject);

            recyclerHost.setLayoutManager(linearHost);
            recyclerHost.setAdapter(detail.colorAdapter);
            JSONObject path = productObject.getJSONObject(DEFAULT_INDEX);
            JSONObject thumb = path.getJSONObject(strings[9]);
            String thumbPath = thumb.getString(strings[10]);
            detail.loadColorizerImage(thumbPath);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * On tablets the passed height is replaced with ApiUtils.getDoubleLargeWidth. The dots row is
     * filled for adapter.getCount() pages, starting at index 0 with white and grey_5, and
     * ProductPageChangeListener receives the same dots and adapter for page changes.
     */
    public final void setupPagerWithDots(ViewPager pager, PagerAdapter adapter, int height) {
        try{
            LinearLayout dots = findViewById(R.id.layout_dots);
            if(ApiUtils.isTablet(this)) height = ApiUtils.getDoubleLargeWidth(this);
            pager.getLayoutParams().height = height;
            pager.setAdapter(adapter);
            ApiUtils.showPageDots(this, dots, adapter.getCount(), DEFAULT_INDEX,R.color.white,R.color.grey_5);

            pager.addOnPageChangeListener(new ProductPageChangeListener(this,dots,adapter));
        }catch(Exception e){e.getMessage();}
    }

    /**
     * Sets the image height from getExtraLargeWidth and loads the thumbnail with Picasso, with
     * img_loading used both as placeholder and on error. The image request is issued before
     * colorAdapter is notified, so the picture still loads if that notify throws.
     */
    public final void loadColorizerImage(String thumb) {
        try {
            ImageView imageView = findViewById(R.id.iv_colorizer);
            imageView.getLayoutParams().height = ApiUtils.getExtraLargeWidth(this);
            RequestCreator request = Picasso.get().load(thumb);
            request.placeholder(R.drawable.img_loading);
            request.error(R.drawable.img_loading);
            request.into(imageView);
            colorAdapter.notifyDataSetChanged();
        } catch(Exception e){
            e.getMessage();
        }
    }

    /**
     * Returns the HashMap stored under the "map" extra. It returns null when there is no intent or
     * no such extra, or when the value is not a HashMap, because the ClassCastException is caught.
     */
    private HashMap getMapExtra(){
        Intent intent = getIntent();
        if (intent != null) {
            try {
                return (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e){
                e.getMessage();
            }
        }
        return null;
    }
}
