package com.braretix.fordcambodia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.braretix.fordcambodia.android.util.AppController;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import server.BackendServer;

// Base of the job tests: the replacement server runs in-process on the port the string table names,
// and the screens run in Robolectric with the main looper idled while Volley's replies arrive.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This port must match the base URL the app takes from its string table, or no request is
        // answered.
        server = BackendServer.start(18080);
    }

    // Android creates the manifest's content providers before any activity; Robolectric leaves
    // that to the test.
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    // Each test has a new application; replies still on their way to the last one's queue are
    // dropped so that no dialog of one test shows in the next (the image loader's tests have none).
    @After
    public void stopQueue() {
        // When no request queue was ever created, there is nothing to stop.
        if (AppController.requestQueue == null) {
            return;
        }
        // Cancelling first drops the pending requests, so no reply is delivered into the next
        // test's application.
        AppController.requestQueue.cancelAll(request -> true);
        AppController.requestQueue.stop();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static BackendServer server() {
        return server;
    }

    // Idles the main looper until the activity starts another one, or fails after ten seconds.
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        // 200 rounds of 50 ms make up the ten seconds. Each round idles first, so any posted
        // startActivity has run before the check.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The sleep gives Volley's network threads time to hand their replies to the main
            // looper.
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The component is set on the caller's intent itself, so both started intents and bare
        // ones work.
        return Robolectric.buildActivity(type, intent.setClassName(
                "com.braretix.fordcambodia.android", type.getName())).setup().get();
    }

    // The shown texts of a screen, in layout order.
    protected static String texts(View view) {
        StringBuilder b = new StringBuilder();
        // Hidden text views and empty ones are skipped. Each text that is kept ends with " | ".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            b.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
