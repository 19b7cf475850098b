/*
 * Shows the details of one accessory, passed as JSON text under strings[12] in the launching
 * Intent's "map" extra. onCreate parses that text and hands the object to bindDetail. bindDetail
 * fills the code, price and both names, loads the image with Glide, and takes the phone number and
 * phone-card click handler from the first entry of AppState.current.companyList. It then titles
 * the toolbar in the stored language. Any exception in parsing or binding is caught and dropped,
 * which can leave the layout partly filled.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.click.ClickHandler;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.state.AppState;

import java.util.HashMap;

import org.json.JSONObject;

public class ActivityAccessoryDetail extends ActivityController {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory_detail);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        try {
            Intent intent = getIntent();
            HashMap<String, String> map = null;
            if ((intent != null)) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            // The value is a JSON string, not a nested map. If it is missing or malformed, the
            // JSONObject constructor throws, and the catch below skips bindDetail completely.
            String data = map.get(AppConstants.strings[12]);
            JSONObject row = new JSONObject(data);
            bindDetail(row);
        } catch (Exception ignored) {
            ignored.getMessage();
        }

    }
    public final void bindDetail(JSONObject row){
        try {
            // companyList must hold at least one entry. If it holds none, this call throws before
            // any view is filled.
            JSONObject company = AppState.current.companyList.getJSONObject(DEFAULT_INDEX);
            ImageView ivAccessory = findViewById(R.id.ivAccessory);
            TextView tvEnName = findViewById(R.id.tvEnName);
            TextView tvKmName = findViewById(R.id.tvKmName);
            TextView tvPrice = findViewById(R.id.tvPrice);
            TextView tvCode = findViewById(R.id.tvCode);
            TextView tvPhone = findViewById(R.id.tvPhone);
            tvCode.setText(row.getString(AppConstants.strings[44]));
            tvPrice.setText(row.getString(AppConstants.strings[45]));
            tvPhone.setText(company.getString(AppConstants.strings[51]));
            // The image URL is nested: the object under strings[9] holds the URL under
            // strings[10].
            String url = row.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]);
            Glide.with(this).load(url).centerCrop().dontAnimate().into(ivAccessory);

            // The name object must hold both "en" and "km" keys. Both names are always shown, and
            // the language only decides the title.
            String enName = row.getJSONObject(AppConstants.strings[18]).getString("en");
            String kmName = row.getJSONObject(AppConstants.strings[18]).getString("km");
            tvEnName.setText(enName);
            tvKmName.setText(kmName);
            View cardPhone = findViewById(R.id.card);
            cardPhone.setOnClickListener(new ClickHandler(this, 0, company));
            String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
            String title = enName;
            // Only the exact value "en" gives an English title. Any other stored language, such as
            // "km", uses the Khmer name.
            if (!language.equals("en")){
                title = kmName;
            }
            // The toolbar is set up last, so an exception in any earlier step leaves both the
            // title and the back button unset.
            setupToolbar(title);
        }
        catch (Exception ignored){
            ignored.getMessage();
        }
    }

    public final void setupToolbar(String title){
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // The back listener uses the number 5 here, where the list screen uses 4.
        ivBack.setOnClickListener(new BackClickListener(5, this));
        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);

        tvTitle.setText(title);
    }
}
