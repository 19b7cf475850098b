/*
 * Opens ActivityAccessoryDetail for the clicked row. The "map" extra carries the name under one
 * key and the whole row, serialized as JSON text, under another.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityAccessoryDetail;

import java.util.HashMap;

import org.json.JSONObject;

import app.adapter.JsonItemAdapter;
import app.util2.AppConstants;

/**
 * Click on an accessory row of JsonItemAdapter (kind 2): opens its detail with the row as JSON
 * and its English name as the title.
 */
public final class AccessoryClickListener implements View.OnClickListener {
    public final JsonItemAdapter adapter;
    public final JSONObject item;
    public final String name;
    public final int kind;

    public AccessoryClickListener(JsonItemAdapter adapter, JSONObject item, String name, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.strings[18], name);
        map.put(AppConstants.strings[12], item.toString());
        try {
            // Started from the adapter's context; any failure, such as no matching activity, is
            // swallowed, so the click then does nothing.
            context.startActivity(new Intent(context, ActivityAccessoryDetail.class).putExtra("map", map));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
