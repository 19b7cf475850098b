/*
 * WebViewClient that overrides both error callbacks. The request-based one reads the error code,
 * description and failing URL. The older four-argument one has an empty body.
 */
package app.click;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ErrorLoggingWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view,
                                WebResourceRequest request,
                                WebResourceError error) {

        // The error details are read but not reported anywhere.
        error.getErrorCode();
        error.getDescription().toString();
        request.getUrl().toString();
    }


    /**
     * This four-argument form is the callback the WebView uses on API levels below 23; its body is
     * empty.
     */
    @Override
    public void onReceivedError(WebView view,
                                int errorCode,
                                String description,
                                String failingUrl) {}

}
