/*
 * Previews a picked image before upload. The file path comes from the intent map under
 * strings[252]; the file is decoded to a bitmap and shown through Glide in a zoomable PhotoView.
 * The back arrow and the upload button both go to PreviewActionListener, with codes 1 and 0.
 * uploadPhoto shows loading and runs DelayedAction code 26 on a new thread. submitDetails and
 * submitSession post JSON to paths that differ only in their last segment, each sending one value
 * under strings[199].
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import a1.DelayedAction;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.braretix.fordcambodia.android.R;

import app.dispatch2.CallbackDispatcher;

import notification.ActivityBase;

import java.util.HashMap;

import app.click.PreviewActionListener;

import org.json.JSONObject;

import com.bumptech.glide.request.RequestOptions;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ActivityPreview extends ActivityController {

    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreate from the intent map; it is null when the map has no strings[252] entry.
     */
    public String imagePath;
    public Button uploadButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new PreviewActionListener(this, 1));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.preview));

        // getIntentMap is dereferenced directly, so the intent must carry the map.
        imagePath = getIntentMap().get(AppConstants.strings[252]);
        PhotoView uploadPhotoView = (PhotoView) findViewById(R.id.iv);

        // Loads the decoded bitmap file into the photo view
        RequestManager requestManager = Glide.with(this);
        // decodeFile reads the whole image at full size on the main thread. It returns null when
        // the file is missing or is not an image.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // The bitmap is set directly as the load source, without a disk cache.
        requestBuilder = requestBuilder.load((Object) bitmap);
        requestBuilder
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(uploadPhotoView);

        uploadButton = (Button) findViewById(R.id.btn_upload);
        uploadButton.setOnClickListener(new PreviewActionListener(this, 0));
    }

    /**
     * Gives back null if the intent is absent or its "map" extra fails the cast; the exception is
     * swallowed.
     */
    public final HashMap<String, String> getIntentMap() {
        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return hashMap;
    }

    public final void uploadPhoto() {
        showLoading();

        // The work in DelayedAction 26 runs off the main thread, so any view change it makes has
        // to be posted back. showLoading runs first, on the main thread.
        Thread thread = new Thread(new DelayedAction(26, this));
        thread.start();
    }

    /**
     * Reads the stored info, name and id. It puts the id under strings[7], the name under
     * strings[35] and the phone, normalized by normalizeCambodiaPhone, under strings[200].
     * buildPayload with strings[201] turns that object into the string sent under strings[199]. A
     * failed read or put is swallowed, and nothing is sent.
     */
    public final void submitDetails() {
        try {
            ApiUtils api = ApiUtils.INSTANCE;

            String str_info = ApiUtils.readDecryptedFile(this, "info");
            String str_name = ApiUtils.readDecryptedFile(this, "name");
            String str_id = ApiUtils.readDecryptedFile(this, "id");

            JSONObject createRequest = new JSONObject();
            createRequest.put(AppConstants.strings[7], str_id);
            createRequest.put(AppConstants.strings[35], str_name);
            createRequest.put(AppConstants.strings[200], ApiUtils.normalizeCambodiaPhone(str_info));
            String result = AppConstants.buildPayload(this, AppConstants.strings[201], createRequest);
            // The URL is strings[202], '/', strings[203], strings[204], '/' and strings[205].
            // submitSession shares everything but the last segment.
            String str_url = AppConstants.strings[202] + '/' + AppConstants.strings[203] + AppConstants.strings[204] + '/' + AppConstants.strings[205];

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppConstants.strings[199], result);
            api.postJsonRequest(this, str_url, jsonObject, new CallbackDispatcher(15, this));
        } catch(Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Sends the stored "session" value unchanged under strings[199], the key submitDetails uses
     * for its built payload. The reply goes to ActivityBase with code 14 rather than to
     * CallbackDispatcher.
     */
    public final void submitSession() {
        try {
            ApiUtils api = ApiUtils.INSTANCE;
            String str_session = ApiUtils.readDecryptedFile(this, "session");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppConstants.strings[199], str_session);

            String str_url = AppConstants.strings[202] + '/' + AppConstants.strings[203] + AppConstants.strings[204] + '/' + AppConstants.strings[222];
            api.postJsonRequest(this, str_url, jsonObject, new ActivityBase(14, this));
        } catch(Exception ex) {
            ex.getMessage();
        }
    }

}
