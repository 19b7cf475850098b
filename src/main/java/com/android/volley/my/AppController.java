/*
 * Android application object kept as a process-wide singleton from onCreate that lazily owns one
 * Volley request queue and a shared image loader. Loaders made per cache key use an inner cache
 * that ignores Volley's key and reads and writes a bitmap file named by that key, in the external
 * cache directory or the internal one when external is absent. Requests are tagged before being
 * queued so cancelPendingRequests can remove them by tag.
 */
package com.android.volley.my;

import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class AppController extends Application {

	private final String TAG = "AppController";

	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	private static AppController mInstance;

	/**
	 * Each instance is bound to one file name at construction, so every distinct image needs its
	 * own loader, as getImageLoader(String) provides.
	 */
	public class LruBitmapCache implements ImageLoader.ImageCache {

		// Volley's own key holds the URL (not a file name); the file is the caller's cache key.
		private String cacheKey;

		private LruBitmapCache() {
		}

		private LruBitmapCache(String cacheKey) {
			this.cacheKey = cacheKey;
		}

		@Override
		public Bitmap getBitmap(String volleyKey) {
			return getImage(cacheKey);
		}

		@Override
		public void putBitmap(String volleyKey, Bitmap bitmap) {
			saveImage(bitmap, cacheKey);
		}

	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void saveImage(Bitmap bitmap, String cacheKey) {
		try {
			// The directory comes from MyFunctionVolley, which prefers external cache storage and
			// falls back to internal.
			File output = new File(MyFunctionVolley.getInstance().getCacheDirectory(this), cacheKey);
			FileOutputStream fos = new FileOutputStream(output);
			// keys with this suffix are stored as PNG, all others as WEBP
			if(cacheKey.toLowerCase(Locale.US).endsWith(""+1481531)) {

				Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

				bitmap.compress(format, 100, fos);
			}else {


				Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;

				bitmap.compress(format, 100, fos);
			}

			// Any exception or out-of-memory error while writing is swallowed, so a failed write
			// simply shows up later as a cache miss.
			fos.close();

		} catch (Exception t) {
		} catch (OutOfMemoryError t) {
		}
	}

	// Reads a cached image; on a miss, older files sharing the key prefix are removed.
	private Bitmap getImage(String cacheKey) {
		Bitmap m = null;
		try {
			File cacheDirectory = getExternalCacheDir();

			File outputFile = new File(cacheDirectory, cacheKey);
			// Checks external storage first and then internal, the two places saveImage may have
			// written.
			if (!outputFile.exists()) {
				cacheDirectory = getCacheDir();
				outputFile = new File(cacheDirectory, cacheKey);

			}
			if (outputFile.exists()) {
				m = BitmapFactory.decodeFile(outputFile.getAbsolutePath());
			} else {
				// Deletes files in both directories whose name starts with the key's part before
				// the first '-', i.e. other keys for the same URL hash; this also runs for a key
				// never cached before.
				MyFunctionVolley.getInstance().delectOldFiles(getExternalCacheDir(), cacheKey);
				MyFunctionVolley.getInstance().delectOldFiles(getCacheDir(), cacheKey);
			}
		} catch (Exception e) {
		} catch (OutOfMemoryError t) {
		}
		return m;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		// Called for its side effect of creating mRequestQueue before the field is read directly
		// below.
		getRequestQueue();
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(this.mRequestQueue, new LruBitmapCache());
		}
		return this.mImageLoader;
	}

	public ImageLoader getImageLoader(String cacheKey) {
		// Builds a new loader on every call, unlike the shared no-argument loader.
		return new ImageLoader(getRequestQueue(), new LruBitmapCache(cacheKey));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// Always uses the default tag, so cancelPendingRequests(TAG) also cancels these requests.
		req.setTag(TAG);

		getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		// Nothing to cancel if the queue was never created.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}
}
