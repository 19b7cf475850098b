/*
 * WebViewClient whose behavior depends on a mode and on the concrete activity behind the
 * controller. Mode 0 shows each load error's description as a short toast. Mode 1 hides the web
 * detail screen's loading indicator when a page finishes, and mode 2 does the same for the game
 * screen. Other events get the default WebViewClient handling. The casts assume the controller
 * matches the mode, so a mismatched pair throws ClassCastException.
 */
package app.click;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityPlayGame;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;

public final class WebViewErrorClient extends WebViewClient {
    public final int mode;
    public final ActivityController controller;

    public WebViewErrorClient(ActivityController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 0 -> {
                // The request-based callback is delivered from API 23 (M) onward. Its code,
                // description and URL are forwarded to the four-argument overload, so both routes
                // end in the same toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }
            default -> super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 0 -> {
                ActivityWebviewDetail activity = (ActivityWebviewDetail) controller;
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
            default -> super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1 -> {
                ActivityWebviewDetail activity = (ActivityWebviewDetail) controller;
                activity.hideLoading();
            }
            case 2 -> {
                ActivityPlayGame activity = (ActivityPlayGame) controller;
                activity.hideLoading();
            }
            default -> super.onPageFinished(view, url);
        }
    }
}
