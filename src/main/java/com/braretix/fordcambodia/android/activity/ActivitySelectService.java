/*
 * Shows a list of services built from local data, with no network request. After the shared header
 * setup and storing itself in AppConstants.serviceActivity, it reads an encrypted asset and
 * decrypts it. The result is parsed as a JSON array and handed to a RecordAdapter in mode 1,
 * inside a vertical RecyclerView.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import app.click.SharedClickListener;

import app.adapter.RecordAdapter;

import org.json.JSONArray;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivitySelectService extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_service);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        AppConstants.serviceActivity = this;

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE + 2, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.select_service));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycleServices = findViewById(R.id.recycle);

        // array stays null if the asset cannot be read, decrypted or parsed. The adapter is still
        // created and attached with that null.
        JSONArray array = null;
        try{
            StringBuilder builder = new StringBuilder();
            // The asset name is assembled at run time, one char per entry of this code table, and
            // passed straight to readAssetFile.
            int[] codes = {115, 101, 114, 118, 105, 99, 101};
            for(int i = 0; i < codes.length; i++) {
                builder.append((char) codes[i]);
            }
            String encryptedString = ApiUtils.readAssetFile(this, builder.toString());
            // readAssetFile returns the stored encrypted text. decryptString turns it into the
            // JSON that is parsed next.
            String json = ApiUtils.decryptString(this, encryptedString);
            array = new JSONArray(json);
        }catch (Exception e) {
            e.getMessage();
        }

        RecordAdapter adapter = new RecordAdapter(array, this, 1);
        recycleServices.setLayoutManager(layoutManager);
        recycleServices.setAdapter(adapter);
    }
}
