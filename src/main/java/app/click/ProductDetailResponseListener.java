/*
 * Fills the product detail screen from the response body. After a validity check it reveals the
 * scroll view and fills the sections in order: title, image banner pager, gallery, key-items list,
 * video pager, colors, price block and finance button. Each section comes from a key of the same
 * JSON object. Every step reads a required key, so a missing key stops the remaining steps, leaves
 * the earlier sections filled and shows no dialog. Network errors trigger one reload through the
 * activity's detailRetried flag, and both callbacks end by hiding the loading indicator.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.BannerPagerAdapter;
import app.adapter.MediaPagerAdapter;
import app.adapter.MultiTypeAdapter;
import notification.ActivityBase;
import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductDetailResponseListener implements RequestCallback {
    public final ActivityProductDetail detail;

    public ProductDetailResponseListener(ActivityProductDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ApiUtils.isValidJson(response)) {
                // The view is made visible before parsing, so a failure further down leaves a
                // partly filled screen on display.
                NestedScrollView scrollView = (NestedScrollView) detail.findViewById(R.id.view);
                scrollView.setVisibility(View.VISIBLE);

                // Title
                JSONObject json = new JSONObject(response);
                TextView textView = (TextView) detail.findViewById(R.id.tv_title);
                textView.setText(json.getString(AppConstants.strings[18]));

                // Images
                JSONArray images = json.getJSONArray(AppConstants.strings[20]);
                ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
                // An empty image array hides the pager instead of building an adapter over
                // nothing.
                if (images.length() > 0) {
                    // If the screen-size lookup fails, the pager is still set up, with its height
                    // left at 0.
                    int height = 0;
                    try {
                        int screenWidth = ApiUtils.getSmallerScreenDimension(detail);
                        int scaledHeight = ApiUtils.scaleToScreen(370, screenWidth);
                        height = scaledHeight;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    BannerPagerAdapter adapter = new BannerPagerAdapter(detail, images, 0);
                    detail.setupPagerWithDots(pager, adapter, height);
                } else {
                    pager.setVisibility(View.GONE);
                }

                // Gallery
                ActivityProductDetail.setupGallery(detail, json.getJSONObject(AppConstants.strings[21]));

                // Key items list
                JSONArray specs = json.getJSONArray(AppConstants.strings[27]);
                RecyclerView recyclerView = detail.findViewById(R.id.recycleKey);
                LinearLayoutManager layoutManager = new LinearLayoutManager(detail, 1, false);
                // The adapter is given a new ProductDetailResponseListener bound to the same
                // activity, not this instance.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(detail, specs, new ProductDetailResponseListener(detail), 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(multiTypeAdapter);

                // Video
                JSONArray videos = json.getJSONArray(AppConstants.strings[28]);
                ViewPager videoPager = (ViewPager) detail.findViewById(R.id.viewPager);
                if (videos.length() > 0) {
                    int videoPlayerHeight = ApiUtils.getExtraLargeWidth(detail);
                    MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(detail, videos, new ActivityBase(15, detail), 0);
                    detail.setupPagerWithDots(videoPager, mediaPagerAdapter, videoPlayerHeight);
                } else {
                    // With no videos, both the video heading and its pager are hidden.
                    detail.findViewById(R.id.tv_video).setVisibility(View.GONE);
                    videoPager.setVisibility(View.GONE);
                }

                // Colors
                JSONArray colors = json.getJSONArray(AppConstants.strings[30]);
                ActivityProductDetail.setupColors(detail, colors);

                // Price
                ActivityProductDetail.showPriceAndAssistant(detail, json.getString(AppConstants.strings[32]));

                // Finance button
                String price = json.getString(AppConstants.strings[32]);

                View btnFinance = detail.findViewById(R.id.btnFinance);
                // The finance button gets a ClickHandler in mode 5 that carries the same price
                // string shown in the price block.
                btnFinance.setOnClickListener(new ClickHandler(detail, 5, price));
            } else {
                ApiUtils.showConfirmDialog(
                        detail,
                        detail.getString(R.string.warning),
                        detail.getString(R.string.ok),
                        detail.getString(R.string.server_error)
                );
            }
        } catch (Exception e) {
            e.getMessage();
        }
        detail.hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        // On a network error the detail load is requested again once; a second failure (e.g. a
        // product no longer listed) shows the same warning as an invalid body.
        if (!detail.detailRetried) {
            // The flag is set before the reload, so an error from the reload lands in the else
            // branch instead of retrying again.
            detail.detailRetried = true;
            detail.loadProductDetail();
        } else {
            ApiUtils.showConfirmDialog(detail, detail.getString(R.string.warning), detail.getString(R.string.ok), detail.getString(R.string.server_error));
        }
        // This runs on both branches, including right after a reload has been started.
        detail.hideLoading();
    }
}
