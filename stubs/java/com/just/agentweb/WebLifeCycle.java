// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): pauses, resumes and destroys the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) { this.webView = webView; }

    public void onPause() { webView.onPause(); }

    public void onResume() { webView.onResume(); }

    public void onDestroy() {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
