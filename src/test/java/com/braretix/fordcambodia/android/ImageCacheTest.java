/*
 * Runs under the image loader library's own Application. It loads a picture from the test server
 * under a cache key and checks its width, the PNG signature of the stored file, and the hidden
 * progress bar. It then shows the picture again from the file with no waiting. Loading under a key
 * made from another version string must remove the old file and write the new one. The load helper
 * idles the main looper in 100 ms steps until the view has a drawable.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.my.AppController;
import com.android.volley.my.MyFunctionVolley;
import com.android.volley.my.MyImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

// The Volley image loader library, started as its own Application: a load from the server is
// stored under the caller's cache key (its progress bar hidden once loaded), read back from the
// file, and a changed key drops the old file.
@Config(application = AppController.class)
public class ImageCacheTest extends AppTest {
    /**
     * The port matches the one the base class starts the server on.
     */
    private static final String URL = "http://127.0.0.1:18080/media/cache-test.png";

    @Test
    public void loadsThenReadsTheCacheAndAChangedKeyRemovesTheOldFile() throws Exception {
        MyFunctionVolley f = MyFunctionVolley.getInstance();
        File dir = f.getCacheDirectory(RuntimeEnvironment.getApplication());
        // The key is made from the address and a version string; changing the string gives another
        // key for the same address.
        String oldKey = f.getCacheKey(URL, "v1");
        ImageView first = load(oldKey);
        assertEquals(320, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        File oldFile = new File(dir, oldKey);
        assertTrue(oldFile.exists());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(oldFile)) {
            in.read(head);
        }
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 show that the
        // raw image was stored.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));

        ImageView cached = new ImageView(RuntimeEnvironment.getApplication());
        MyImageLoader.getInstance().setImage(cached, URL, oldKey);
        // Checked straight after the call with no idling, so the picture must come from the stored
        // file.
        assertNotNull("shown from the file before any network reply", cached.getDrawable());

        String newKey = f.getCacheKey(URL, "v2");
        load(newKey);
        // Storing under the new key removes the file of the old one for the same address.
        assertFalse(oldFile.exists());
        assertTrue(new File(dir, newKey).exists());
    }

    private static ImageView load(String key) throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        MyImageLoader.getInstance().setImage(view, URL, key, 0, 0, -1, 0, 0, bar);
        // Up to 200 rounds; each advances the looper's clock 100 ms and sleeps 50 ms for the
        // network thread.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            // the loader batches its replies 100 ms on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNotNull("image loaded", view.getDrawable());
        assertEquals("progress bar once loaded", View.GONE, bar.getVisibility());
        return view;
    }
}
