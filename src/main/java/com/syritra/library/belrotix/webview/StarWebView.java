package com.syritra.library.belrotix.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syritra.library.belrotix.PayConfig;

public class StarWebView extends WebView {

    public StarWebView(Context context) {
        super(context);
        // Each constructor ends with initWebSettings, so views built in code and inflated from XML
        // are configured alike.
        initWebSettings();
    }

    public StarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public StarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    private void initWebSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE ignores the HTTP cache, so each load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // setMixedContentMode exists from API 21; from there on, HTTP resources on HTTPS pages are
        // refused.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        String defaultUA = getSettings().getUserAgentString();
        String appendUA = String.format(";Syritra(AppVersion/%s,PaySDKVersion/%s);", PayConfig.APP_VERSION, "1.2.1.01");
        getSettings().setUserAgentString(defaultUA + appendUA);

        setWebChromeClient(new PayChromeClient());
        setWebViewClient(new PayWebViewClient());
        // Page scripts reach this bridge object as window.syritraPay; it is created with this
        // view.
        addJavascriptInterface(new StarWebViewBridge(this), "syritraPay");
    }

    /**
     * Set by onShowFileChooser; whoever finishes the chooser must pass it the chosen URIs, or null
     * to cancel.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public PayEndCallback endPayCallback;
    public PayStartCallback startPayCallback;
    public WebViewCallback webViewCallback;

    public PayEndCallback getEndPayCallback() {
        return endPayCallback;
    }

    public PayStartCallback getStartPayCallback() {
        return startPayCallback;
    }

    public void setEndPayCallback(PayEndCallback endPayCallback) {
        this.endPayCallback = endPayCallback;
    }

    public void setStartPayCallback(PayStartCallback startPayCallback) {
        this.startPayCallback = startPayCallback;
    }

    public void setWebViewCallback(WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    /**
     * Forwards page progress and title to webViewCallback, and captures file-chooser requests.
     */
    final class PayChromeClient extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webViewCallback != null) {
                webViewCallback.onPageProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewCallback != null) {
                webViewCallback.onTitleChanged(title);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        // Keeps the callback; the chooser result is delivered later through it
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileChooserCallback = filePathCallback;
            // Returning true claims the request. No chooser opens here, so the page waits until
            // fileChooserCallback receives a value.
            return true;
        }

    }

    /**
     * Reports finished pages, refuses SSL errors, and routes some link schemes to other apps.
     */
    final class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewCallback != null) {
                webViewCallback.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops the load instead of proceeding.
            handler.cancel();
        }

        private void openExternal(WebView view, String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app available to handle this link
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: and the two app schemes open externally and return true, so the WebView does
            // not load them; other URLs take the default path and load in this view.
            if (url.startsWith("tel:")) {
                openExternal(view, url);
                return true;
            } else if (url.startsWith("alipays://") || url.startsWith("huajiao://")) {
                openExternal(view, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null from this String overload lets the WebView load each URL itself; the
            // request overload defers to super.
            return null;
        }
    }
}
