/*
 * A WebViewClient that sends weixin-scheme links to the WeChat app. For other URLs it lets an
 * optional WebCallback decide how they load, and it tells that callback when a page finishes. With
 * no callback set, URL decisions fall back to the parent.
 */
package app.web.agent;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

import app.common.ActivityFeedback;

public class WebViewCallbackClient extends WebViewClient {

    public WebCallback mCallback;

    public WebViewCallbackClient() {
        this(null);
    }

    public WebViewCallbackClient(WebCallback callback) {
        this.mCallback = callback;
    }

    public void setCallback(WebCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The callback runs before the parent's onPageFinished.
        if (null != mCallback) {
            mCallback.onPageFinished(view, url);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The URL is read from the request only on Lollipop or newer; on older versions the weixin
        // check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String scheme = request.getUrl().getScheme();
            if (scheme != null && scheme.startsWith("weixin")) {
                ActivityFeedback.openWeChat(view.getContext());
                return true;
            }
        }
        // The callback's answer replaces the parent's. EmptyWebCallback returns false, so the
        // WebView loads the URL itself.
        if (null != mCallback) {
            return mCallback.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

}
