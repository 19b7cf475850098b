/*
 * Runs the home screen. onCreate styles the window, then builds the drawer, banner pager, header
 * views, update check and tile listeners in that order inside one try block, so a failure in an
 * earlier step skips all later ones. The banner's content is a JSON string taken from the
 * launching intent's "map" extra. The AppUpdateManager created in checkForUpdates is shared with
 * onResume and onStop, which add and remove installStateListener while holding a lock on that
 * manager. loadSocial and fetchData show the loading indicator and pass their responses to
 * callback objects built around this activity.
 */
package com.braretix.fordcambodia.android.activity;

import app.camera.MessageRequestFactory;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import app.click.ScreenClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.karumi.dexter.Dexter;
import com.braretix.fordcambodia.android.R;

import scroll.AutoScrollRunnable;

import callback.LoginCallback;

import java.util.HashMap;

import app.click.HomeCallback;
import app.click.HomeClickListener;
import app.click.InstallStateListener;
import app.click.NotificationPermissionListener;
import app.click.ProgressListener;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;
import app.util2.CustomTypefaceSpan;

import app.adapter.BannerPagerAdapter;

import tasks.TaskHolder;
import app.dispatch3.DispatchHolder;

import app.click.MessageDialog;

public class ActivityHome extends ActivityController implements NavigationView.OnNavigationItemSelectedListener {
    public BannerPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Holds the currently scheduled banner scroll so startAutoScroll can cancel it before posting
     * a new one.
     */
    public AutoScrollRunnable autoScrollRunnable = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, and
     * posted runnables run there.
     */
    public final Handler handler = new Handler();
    public AppUpdateManager appUpdateManager;
    /**
     * Requested only on API 33 (TIRAMISU) and later, where posting notifications is a runtime
     * permission.
     */
    public static final String[] requiredPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    /**
     * Drawer item ids in menu order. setupNavigationMenu tints the icon of the id at index i and
     * sets it on the menu item at index i, so this order must match the menu's first seven items.
     */
    public final int[] menuIconIds = new int[]{R.id.vehecle, R.id.connect,
            R.id.comment, R.id.survey,
            R.id.financing, R.id.setting, R.id.assistant};
    /**
     * A single instance is kept so that the object registered in checkForUpdates and onResume is
     * the same one onStop removes.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);

    public final ActivityResultLauncher updateLauncher;

    {
        // Runs during construction because AndroidX allows registerForActivityResult only before
        // the activity reaches STARTED. Results go to HomeCallback kind 3.
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        updateLauncher = registerForActivityResult(contract, new HomeCallback(this, 3));
    }

    /**
     * Sends a request with the stored language and shows the loading indicator until the
     * callback runs; the view argument is not read.
     */
    public void loadSocial(View view) {

        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        // The same AppConstants key names both the stored file and the request parameter, so the
        // server receives the stored language under that key.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put(AppConstants.strings[6],
                language);
        mapParam.put(AppConstants.strings[7], AppConstants.strings[117]);
        HomeCallback loginCallback = new HomeCallback(this, 1);
        showLoading();
        // HomeCallback kind 1 is wrapped in LoginCallback kind 26. showLoading runs first so the
        // indicator is visible before any response can arrive.
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, mapParam, new LoginCallback(26, this, loginCallback, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        // Applies font style 2 to the whole content view, so it must come after setContentView.
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 2);
        try {
            // Runs first. When the loop reaches the social item, it also starts the loadSocial
            // request.
            setupNavigationMenu();
            DrawerLayout topNavBar = findViewById(R.id.drawer);
            findViewById(R.id.iv_back).setOnClickListener(new ScreenClickListener(6, topNavBar));
            // The permission check has its own try, so a failure there does not skip the banner
            // and header setup.
            try {
                Dexter.withContext(this)
                        .withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                requiredPermissions : null)
                        .withListener(new NotificationPermissionListener())
                        .check();
            } catch (Exception e) {
                e.getMessage();
            }
            // An empty payload gives a null array instead of a parse error.
            String payload = getIntentPayload();
            // A non-empty payload that is not a JSON array throws here and skips every remaining
            // step, including the update check.
            JSONArray jsonArray = payload.isEmpty() ? null : new JSONArray(payload);
            setupBanner(jsonArray);
            setupHeaderViews();
            checkForUpdates();
            setupMenuClickListeners();
            findViewById(R.id.iv_search).setOnClickListener(new HomeClickListener(this, 8));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The badge is hidden first, so an empty stored value leaves it hidden. A stored "3" shows
        // the badge with the text 3.
        String number = ApiUtils.readDecryptedFile(this, "notification_badge");
        TextView ivNotification = findViewById(R.id.tvBadge);
        ivNotification.setVisibility(View.GONE);
        if (!number.isEmpty()) {
            ivNotification.setText(number);
            ivNotification.setVisibility(View.VISIBLE);
        }
        // Null until checkForUpdates has succeeded in onCreate. The install listener onStop removed
        // is registered again.
        if (appUpdateManager != null) {
            // Update info here goes to HomeCallback kind 2. The first check in checkForUpdates
            // uses kind 0.
            appUpdateManager.a().addOnSuccessListener(TaskHolder.DEFAULT_EXECUTOR, new HomeCallback(this, 2));
            synchronized (appUpdateManager) {
                appUpdateManager.b.a(installStateListener);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (appUpdateManager != null) {
            synchronized (appUpdateManager) {
                // Removes the listener added by onResume or checkForUpdates, locking on the
                // manager as they do.
                appUpdateManager.b.b(installStateListener);
            }
        }
    }

    /**
     * With no stored customer token the string POST path is used (request kind 21); otherwise the
     * authenticated request path is used (kind 22). Both share the same URL and language
     * parameter.
     */
    public final void fetchData() {
        String url = AppConstants.strings[0] + AppConstants.strings[1]
                + AppConstants.strings[152] + "/" + AppConstants.strings[153];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put(AppConstants.strings[6], language);
        String customerToken = ApiUtils.readDecryptedFile(this, AppConstants.strings[4]);
        if (customerToken.isEmpty()) {
            // On the unauthenticated path, MessageRequestFactory kind 21 is wrapped in
            // MessageDialog kind 27.
            MessageRequestFactory stringRequest = new MessageRequestFactory(21);
            showLoading();
            ApiUtils.sendStringPost(url, mapParam, new MessageDialog(this, 27, stringRequest));
        } else {
            MessageRequestFactory stringRequest = new MessageRequestFactory(22);
            showLoading();
            ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, mapParam, new LoginCallback(26, this, stringRequest, false));
        }
    }

    /**
     * Reads the "map" extra, takes the JSON string under AppConstants key 12 and returns its field
     * under key 11. Each failure is caught and "" is returned: a null intent, a missing or
     * non-HashMap extra, a missing key or bad JSON. For example, with no extra, map stays null and
     * map.get throws.
     */
    public final String getIntentPayload() {
        String action = "";
        try {
            Intent intent = getIntent();
            HashMap<String, String> map = null;
            if (intent != null) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            String extras = map.get(AppConstants.strings[12]);
            JSONObject jsonObject = new JSONObject(extras);
            action = jsonObject.getString(AppConstants.strings[11]);
        } catch (Exception e) {
            e.getMessage();
        }
        return action;
    }

    /**
     * Creates the manager once and reuses it on later calls. If creation throws, the field stays
     * null, and onResume and onStop test for null before using it.
     */
    public final void checkForUpdates() {
        try {
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManagerFactory.create(this);
            }
            appUpdateManager.a().addOnSuccessListener(TaskHolder.DEFAULT_EXECUTOR, new HomeCallback(this, 0));
            synchronized (appUpdateManager) {
                appUpdateManager.b.a(installStateListener);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Each tile gets a HomeClickListener whose kind number selects its action. Kind 8 is used for
     * search and kinds 9–11 for the header, so changing a number here changes which action a tile
     * runs.
     */
    public final void setupMenuClickListeners() {
        findViewById(R.id.product_layout).setOnClickListener(new HomeClickListener(this, 12));
        findViewById(R.id.promotion_layout).setOnClickListener(new HomeClickListener(this, 13));
        findViewById(R.id.user_guild_layout).setOnClickListener(new HomeClickListener(this, 0));
        findViewById(R.id.entertainment_layout).setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.saving_point_layout).setOnClickListener(new HomeClickListener(this, 2));
        findViewById(R.id.service_info_layout).setOnClickListener(new HomeClickListener(this, 3));
        findViewById(R.id.loan_layout).setOnClickListener(new HomeClickListener(this, 4));
        findViewById(R.id.discount_layout).setOnClickListener(new HomeClickListener(this, 5));
        findViewById(R.id.live_chat_layout).setOnClickListener(new HomeClickListener(this, 6));
    }

    public final void setupNavigationMenu() {
        NavigationView nav = findViewById(R.id.nav_view);
        nav.setNavigationItemSelectedListener(this);
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // The font asset is loaded again on every pass. The span covers the whole title with
            // inclusive bounds.
            Typeface font = Typeface.createFromAsset(this.getAssets(), "italic.ttf");
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            spannableString.setSpan(new CustomTypefaceSpan(font), 0, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(spannableString);
            // Only the first seven items, matching menuIconIds' length, get tinted icons.
            if (i < 7) {
                MenuItem mi = menu.findItem(menuIconIds[i]);
                Drawable icon = mi.getIcon();
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same resource.
                icon.mutate();
                icon.setColorFilter(new PorterDuffColorFilter(this.getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN));
                menuItem.setIcon(icon);
                // The item at index 6 is tinted primary first and then re-tinted, so it ends up
                // red.
                if (i == 6) {
                    icon.setColorFilter(new PorterDuffColorFilter(this.getResources().getColor(R.color.red_500),
                            PorterDuff.Mode.SRC_IN));
                    menuItem.setIcon(icon);
                }
            }
            // Index 7 is the social item. Reaching it starts the loadSocial request while onCreate
            // is still running. The loop only gets here if the menu has at least eight items.
            if (i == 7) {
                MenuItem mi = menu.findItem(R.id.social);
                View actionLayout = mi.getActionView();
                loadSocial(actionLayout);
            }
        }
    }

    /**
     * Dot count and auto-scroll size both come from the adapter's items, so they match the number
     * of pages built from the intent's JSON.
     */
    public final void setupBanner(JSONArray jsonArray) {
        LinearLayout dotsLayout = findViewById(R.id.layout_dots);
        try {
            pagerAdapter = new BannerPagerAdapter(this, jsonArray, 1);
            viewPager = findViewById(R.id.pager);
            viewPager.setAdapter(pagerAdapter);
            ApiUtils.showPageDots(this, dotsLayout,
                    pagerAdapter.items.length(), 0, R.color.colorPrimary, R.color.white);
            viewPager.addOnPageChangeListener(new ProgressListener(this, dotsLayout));
            // Auto-scroll starts only if the adapter and dots were set up without an exception.
            startAutoScroll(pagerAdapter.items.length());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sizes change only when needsResize returns true. The font and the three header click
     * listeners are set in every case.
     */
    public final void setupHeaderViews() {
        if (ApiUtils.needsResize(this)) {
            ImageView pic = findViewById(R.id.imageView4);
            ImageView ivBooking = findViewById(R.id.iv_booking);
            ImageView ivLocation = findViewById(R.id.iv_location);
            int height = 0;
            try {
                int screenSize = ApiUtils.getSmallerScreenDimension(this);
                int ratio = 85;
                // If either call throws, height stays 0 and the tab layout is given that height.
                height = ApiUtils.percentOf(ratio, screenSize);
            } catch (Exception e) {
                e.getMessage();
            }
            ConstraintLayout linear = findViewById(R.id.tab);
            ViewGroup.LayoutParams params = linear.getLayoutParams();
            params.height = height;
            pic.getLayoutParams().width = ApiUtils.getIconSize(this);
            pic.getLayoutParams().height = ApiUtils.getIconSize(this);
            ivBooking.getLayoutParams().width = ApiUtils.getIconSize(this);
            ivBooking.getLayoutParams().height = ApiUtils.getIconSize(this);
            ivLocation.getLayoutParams().width = ApiUtils.getIconSize(this);
            ivLocation.getLayoutParams().height = ApiUtils.getIconSize(this);
        }
        TaggedHolder.getInstance().applyFontToView(this, findViewById(R.id.textView2),3);
        findViewById(R.id.ivBook).setOnClickListener(new HomeClickListener(this, 9));
        findViewById(R.id.ivLocation).setOnClickListener(new HomeClickListener(this, 10));
        findViewById(R.id.linear_assistant).setOnClickListener(new HomeClickListener(this, 11));
    }

    // The drawer's navigation sits in DispatchHolder's menu kind, with this screen as its listener.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return new DispatchHolder(3, this).onItemSelected(null, item);
    }

    public final void openWebviewDetail(String title, String url) {
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String urlWeb;
        // Builds the web path from the first constant, the stored language and the title. The
        // url argument is passed separately as an extra.
        urlWeb = AppConstants.strings[0] + language + "/" + title;
        HashMap<String, String> param = new HashMap<>();
        // ApiUtils.openActivity receives the url argument under AppConstants key 18 and the built
        // path under key 7.
        param.put(AppConstants.strings[18], url);
        param.put(AppConstants.strings[7], urlWeb);
        ApiUtils.openActivity(this, ActivityWebviewDetail.class, param);
    }

    private void startAutoScroll(final int size) {
        int delay = 4000; // in milliseconds
        // Cancelling the pending runnable first means repeated calls leave one scheduled scroll
        // instead of several.
        handler.removeCallbacks(autoScrollRunnable);
        autoScrollRunnable = new AutoScrollRunnable(size, this, 1);
        handler.postDelayed(autoScrollRunnable, delay);
    }
}
