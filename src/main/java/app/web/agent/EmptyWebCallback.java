/*
 * Implements WebCallback with no behaviour: page-finished and title events are ignored, and
 * shouldOverrideUrlLoading returns false so the WebView loads the URL itself.
 */
package app.web.agent;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class EmptyWebCallback implements WebCallback {
    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }
}
