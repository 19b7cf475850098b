/*
 * Shows a titled list screen whose entries come from a server through a form-style POST, and turns
 * the returned JSON array into EntertainmentItem records. onCreate sets up the header from the
 * launching intent's serialized map, shows the loading state and requests page 1 with a
 * ListLoadCallback that is given the list view and the empty-content label. loadEntertainment
 * sends the same request for any page but passes an ActivityBase callback. parseEntertainment
 * refills the shared items list in place, so every caller holding the returned reference sees
 * later parses too.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EntertainmentListView;
import callback.ListLoadCallback;
import notification.ActivityBase;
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

import records.EntertainmentItem;

public class ActivityEntertainmentList extends ActivityController implements EntertainmentListView {

    public static final int NONE = 0;

    /**
     * Raw list shared with parseEntertainment; it is created in onCreate, so parsing must happen
     * after onCreate has run.
     */
    public ArrayList items;
    public h_2 adapter;

    /**
     * Page sent by the first request only; loadEntertainment uses its own argument and never
     * updates this field.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment_list);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityEntertainmentList.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> finish());

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        // The title is read from the intent map, so the screen expects to be started with a
        // serialized HashMap under the extra key "map".
        tv_title.setText((CharSequence) getExtrasMap().get(AppConstants.strings[18]));

        showLoading();

        items = new ArrayList();
        RecyclerView recycle = findViewById(R.id.recycle_entertainment_list);
        TextView tv_noContent = findViewById(R.id.tv_noContent);

        // The endpoint joins configured string fragments, with a slash before the last one;
        // loadEntertainment builds the identical URL.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[156] + "/" + AppConstants.strings[157];
        // The language value is read from an encrypted local file and sent under the same key it
        // was read with.
        String language = ApiUtils.readDecryptedFile(ActivityEntertainmentList.this, AppConstants.strings[6]);

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[158], (String) getExtrasMap().get(AppConstants.strings[7]));
        // The page goes out as text, so page 1 is sent as "1".
        params.put(AppConstants.strings[159], page + "");

        // This method does not read the response; the callback gets the recycler, the
        // empty-content label and the code 22.
        ApiUtils.sendStringPost(url, params, new ListLoadCallback(ActivityEntertainmentList.this, tv_noContent, recycle, 22));
    }

    /**
     * Returns the HashMap stored under "map" in the launching intent, or null when there is no
     * intent or the extra cannot be read or cast, with the exception swallowed.
     */
    public final HashMap getExtrasMap() {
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
     * Repeats the onCreate request for the given page, so page 3 is sent as "3", but the reply
     * goes to an ActivityBase built with code 10 and this activity.
     */
    @Override
    public final void loadEntertainment(int page) {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[156] + "/" + AppConstants.strings[157];
        String language = ApiUtils.readDecryptedFile(ActivityEntertainmentList.this, AppConstants.strings[6]);

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[158], (String) getExtrasMap().get(AppConstants.strings[7]));
        params.put(AppConstants.strings[159], page + "");

        ApiUtils.sendStringPost(url, params, new ActivityBase(10, this));
    }

    /**
     * Clears items, then appends one EntertainmentItem per array element, reading id, title, file
     * name and image as strings. An empty array returns the cleared, empty list. A missing key or
     * a non-object element throws inside the try, so the method returns null while items keeps the
     * entries added before the failure.
     */
    public static ArrayList parseEntertainment(ActivityEntertainmentList activity, JSONArray data_array) {

        try {
            activity.items.clear();

            for (int i = 0; i < data_array.length(); i++) {
                JSONObject data = data_array.getJSONObject(i);

                String id = data.getString(AppConstants.strings[7]);
                String title = data.getString(AppConstants.strings[18]);
                String file_name = data.getString(AppConstants.strings[160]);
                String image = data.getString(AppConstants.strings[161]);

                EntertainmentItem e = new EntertainmentItem();
                e.id = id;
                e.fileName = file_name;
                e.title = title;
                e.image = image;

                activity.items.add(e);
            }

            return activity.items;
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }
}
