/*
 * Shows a titled list of games fetched from a server through a form-style POST and turns the
 * returned JSON array into GameItem records. onCreate sets up the header from the intent map,
 * shows the loading state and requests page 1 with a ListLoadCallback given the recycler and the
 * empty-content label. loadGames sends the same request for any page with a CallbackDispatcher
 * instead. parseGames refills the shared items list in place and returns that same list.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GameListView;
import callback.ListLoadCallback;
import app.dispatch2.CallbackDispatcher;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import androidx.core.content.ContextCompat;

import com.google.android.material.internal.h_2;
import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import records.GameItem;

public class ActivityGameList extends ActivityController implements GameListView {

    public static final int NONE = 0;

    /**
     * Created in onCreate, so parseGames must not run before onCreate.
     */
    public ArrayList items;
    public h_2 adapter;

    /**
     * Used only by the first request; loadGames takes its page as an argument and leaves this
     * field alone.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityGameList.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> finish());

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        // The title comes from the intent's "map" extra, so the screen must be started with that
        // HashMap.
        tv_title.setText((CharSequence) getExtrasMap().get(AppConstants.strings[18]));

        showLoading();

        items = new ArrayList();
        RecyclerView recycle = findViewById(R.id.recycle_game_list);
        TextView tv_noContent = findViewById(R.id.tv_noContent);

        // Same URL scheme as the entertainment list, but with a different path fragment before the
        // slash.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[178] + "/" + AppConstants.strings[157];
        String language = ApiUtils.readDecryptedFile(ActivityGameList.this, AppConstants.strings[6]);

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[159], page + "");
        // This request sends no id parameter, but it does send one more key whose value is always
        // an empty string.
        params.put(AppConstants.strings[26], "");

        // The response is handled entirely by the callback, which gets the recycler, the
        // empty-content label and the code 23.
        ApiUtils.sendStringPost(url, params, new ListLoadCallback(ActivityGameList.this, tv_noContent, recycle, 23));
    }

    /**
     * Returns the intent's "map" extra, or null when there is no intent or reading it fails.
     */
    private HashMap getExtrasMap() {
        HashMap map = null;
        Intent intent = getIntent();

        if (intent == null) return map;

        try {
            map = (HashMap) intent.getSerializableExtra("map");
        } catch (Exception e) {
            e.getMessage();
        }

        return map;
    }

    /**
     * Builds the same request as onCreate for the given page, so page 2 is sent as "2", and routes
     * the reply to a CallbackDispatcher built with code 12.
     */
    @Override
    public final void loadGames(int page) {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[178] + "/" + AppConstants.strings[157];
        String language = ApiUtils.readDecryptedFile(ActivityGameList.this, AppConstants.strings[6]);

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[159], page + "");
        params.put(AppConstants.strings[26], "");

        ApiUtils.sendStringPost(url, params, new CallbackDispatcher(12, this));

    }

    /**
     * Clears items, then adds one GameItem per element with title, url and thumbnail read as
     * strings. An empty array gives an empty list. A missing key or a non-object element returns
     * null and leaves items holding only the entries parsed before the failure.
     */
    public static ArrayList parseGames(ActivityGameList activity, JSONArray data_array) {

        try {
            activity.items.clear();

            for (int i = 0; i < data_array.length(); i++) {
                JSONObject data = data_array.getJSONObject(i);

                String title = data.getString(AppConstants.strings[18]);
                String url = data.getString(AppConstants.strings[179]);
                String thumbnail = data.getString(AppConstants.strings[177]);

                GameItem gameItem = new GameItem();
                gameItem.title = title;
                gameItem.url = url;
                gameItem.thumbnail = thumbnail;

                activity.items.add(gameItem);
            }

            return activity.items;
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }
}
