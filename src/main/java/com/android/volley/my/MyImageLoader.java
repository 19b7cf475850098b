/*
 * Loads an image from a URL into an ImageView through the application's Volley queue, with
 * optional placeholder, error image, progress bar, caller listener and list position. Every
 * shorter setImage overload forwards to the full one, passing 0, -1 or null for what it omits. The
 * full overload fetches through a loader bound to the given cache key and fades the bitmap in only
 * if the view's position tag still matches the requested position. The result is then passed on to
 * the caller's listener when one is given.
 */
package com.android.volley.my;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class MyImageLoader {

	private static MyImageLoader myloader =null;
	private static ImageLoader imageLoader =null;

	public static String password = "";

	public static MyImageLoader getInstance() {
		if(myloader==null) {
			myloader = new MyImageLoader();
			// AppController's onCreate must have run before the first call, since getInstance
			// returns null until then.
			imageLoader = AppController.getInstance().getImageLoader();
		}
		return myloader;
	}

	/**
	 * Key under which callers store an item's position on the ImageView; setImage reads it back to
	 * detect reused views.
	 */
	public int getPositionTag() {
		return 959634402;
	}


	public void setImage(ImageView imageView,String url, String cacheKey) {
		// Position -1 turns off the position check, and 0 for the image ids means no placeholder
		// or error image.
		setImage(imageView, url, cacheKey, 0, 0, -1, 0, 0, null, null, null);
	}

	public void setImage(ImageView imageView,String url, String cacheKey, int maxWidth, int maxHeight, int position) {
		setImage(imageView, url, cacheKey, maxWidth, maxHeight, position, 0, 0, null, null, null);
	}

	public void setImage(ImageView imageView,String url, String cacheKey, int maxWidth, int maxHeight, int position, int defaultImageId,
			int errorImageId) {
		setImage(imageView, url, cacheKey, maxWidth, maxHeight, position, defaultImageId, errorImageId, null, null, null);
	}

	public void setImage(ImageView imageView,String url, String cacheKey, int maxWidth, int maxHeight, int position, int defaultImageId,
			int errorImageId,String tag) {
		setImage(imageView, url, cacheKey, maxWidth, maxHeight, position, defaultImageId, errorImageId,(ProgressBar) null,null,tag);
	}

	public void setImage(ImageView imageView,String url, String cacheKey, int maxWidth, int maxHeight, int position, int defaultImageId,
			int errorImageId,final ProgressBar pbLoading) {
		setImage(imageView, url, cacheKey, maxWidth, maxHeight, position, defaultImageId, errorImageId,pbLoading,null,null);
	}

	public void setImage(ImageView imageView,String url, String cacheKey, int maxWidth, int maxHeight, int position, int defaultImageId,
			int errorImageId,final ProgressBar pbLoading,final ImageLoader.ImageListener imageListener) {
		setImage(imageView, url, cacheKey, maxWidth, maxHeight, position, defaultImageId, errorImageId,pbLoading,imageListener,null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void setImage(final ImageView imageView, String url, String cacheKey, int maxWidth, int maxHeight, final int position, int defaultImageId,
			final int errorImageId,final ProgressBar pbLoading,final ImageLoader.ImageListener imageListener,String tag) {
		try {
			if (defaultImageId != 0) {
				// Shown before the request, since Volley may deliver a response before the network
				// result arrives.
				imageView.setImageResource(defaultImageId);
			}

			if(pbLoading!=null) {
				pbLoading.setVisibility(View.VISIBLE);
			}

			AppController.getInstance().getImageLoader(cacheKey).get(url, new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					if (errorImageId != 0) {
						imageView.setImageResource(errorImageId);
					}
					if(pbLoading!=null) {
						pbLoading.setVisibility(View.GONE);
					}

					if(imageListener!=null) {
						imageListener.onErrorResponse(error);
					}
				}

				@SuppressWarnings({ "deprecation" })
				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					try {
						Bitmap bitmap = response.getBitmap();

						if (bitmap != null) {
							// Only show the bitmap if the view still belongs to the requested position.
							if(imageView.getTag(getPositionTag())==null || position==-1) {
								// Starts fully transparent, then fades to opaque over 500 ms.
								imageView.setAlpha(0.f);
								imageView.setImageBitmap(bitmap);
								imageView.animate().alpha(1.f).setDuration(500);
							}else {
								try {
									if(Integer.parseInt(imageView.getTag(getPositionTag()).toString())==position) {
										imageView.setAlpha(0.f);
										imageView.setImageBitmap(bitmap);
										imageView.animate().alpha(1.f).setDuration(500);
									}
								} catch (Exception e) {
									// A tag that cannot be parsed as an integer is treated as a
									// match and the bitmap is shown.
									imageView.setAlpha(0.f);
									imageView.setImageBitmap(bitmap);
									imageView.animate().alpha(1.f).setDuration(500);

								}
							}

						}
					} catch (Exception e) {
					} finally {

						if(pbLoading!=null) {
							// A response without a bitmap, such as Volley's immediate callback
							// before a cached or network result, keeps the progress bar visible.
							pbLoading.setVisibility(response.getBitmap()!=null ? View.GONE : View.VISIBLE);
						}
						if(imageListener!=null) {
							imageListener.onResponse(response, isImmediate);
						}
					}
				}
			}, maxWidth, maxHeight);
		} catch (Exception e) {
		}
	}
}
