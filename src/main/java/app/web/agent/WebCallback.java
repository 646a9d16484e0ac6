/*
 * Lets a page owner receive page-finished, URL-override and title events from
 * WebViewCallbackClient and WebChromeCallbackClient, which forward them when a callback is set.
 */
package app.web.agent;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebCallback {
    void onPageFinished(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    void onReceivedTitle(WebView view, String title);
}
