/*
 * Lazily created singleton with helpers for building cache file names from URLs, deleting other
 * cached files that share a URL's hash, and choosing the cache directory.
 */
package com.android.volley.my;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class MyFunctionVolley {

	private static MyFunctionVolley function =null;

	public static MyFunctionVolley getInstance() {
		if(function==null) {
			function = new MyFunctionVolley();
		}
		return function;
	}

	public String getCacheKey(String url,String urlLocal) {
		if(urlLocal==null) {
			urlLocal="####";
		}

		// Minus signs in hash codes become '#', so the only '-' in the key is the separator; e.g.
		// url hash -123 and local hash 45 give "#123-45#" followed by the hash of the URL's last
		// four characters, lower-cased. URLs shorter than four characters make substring throw.
		return "" + ("" + url.hashCode()).replace("-", "#") + "-" + (""
				+ (urlLocal).hashCode())
				.replace("-", "#")
				+ "#" + url.substring(url.length()-4).toLowerCase(Locale.US).hashCode();
	}

	public void delectOldFiles(File cacheDirectory, String cacheKey) {
		try {
			// listFiles returns null when the directory is missing; the resulting exception is
			// caught and printed.
			File[] files = cacheDirectory.listFiles();

			String[] k = cacheKey.split("-");
			for (int i = 0; i < files.length; i++) {
				// Matches on the URL-hash part plus '-', so "#123-..." removes every file for that
				// URL, including the requested key itself if present.
				if (files[i].getName().startsWith(k[0] + "-")) {
					files[i].delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public File getCacheDirectory(Context context) {
		File cacheDirectory = context.getExternalCacheDir();
		if (cacheDirectory == null) { // Si absent on passe en interne
			cacheDirectory = context.getCacheDir();
		}
		return cacheDirectory;
	}

}
