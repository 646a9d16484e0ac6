// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the builder chain the app calls, backed by a real android.webkit.WebView added to the given parent; go(url) loads it.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AgentWeb {
    private final WebView webView;
    private final JsAccessEntrace jsAccessEntrace;
    private final WebLifeCycle lifeCycle;
    private final WebCreator webCreator;

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private AgentWeb(CommonBuilder b) {
        webView = new WebView(b.activity);
        b.parent.addView(webView, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        webView.setWebChromeClient(b.webChromeClient != null ? b.webChromeClient : new WebChromeClient());
        IAgentWebSettings settings = b.settings != null ? b.settings : new AgentWebSettingsImpl();
        if (settings instanceof AgentWebSettingsImpl) ((AgentWebSettingsImpl) settings).bindAgentWebSupport(this);
        settings.toSetting(webView);
        jsAccessEntrace = new JsAccessEntraceImpl(webView);
        lifeCycle = new WebLifeCycle(webView);
        webCreator = () -> webView;
    }

    public static CommonBuilder with(Activity activity) { return new CommonBuilder(activity); }

    public JsAccessEntrace getJsAccessEntrace() { return jsAccessEntrace; }

    public WebCreator getWebCreator() { return webCreator; }

    public WebLifeCycle getWebLifeCycle() { return lifeCycle; }

    /** Goes back in the page history; false when there is nowhere to go. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        IAgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        CommonBuilder(Activity activity) { this.activity = activity; }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        /**
         * The color and height are ignored and no progress bar is drawn, unlike AgentWeb, which
         * adds its default progress indicator above the page.
         */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) { return this; }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) { this.settings = settings; return this; }

        public CommonBuilder setWebViewClient(WebViewClient client) { this.webViewClient = client; return this; }

        public CommonBuilder setWebChromeClient(WebChromeClient client) { this.webChromeClient = client; return this; }

        public CommonBuilder setSecurityType(SecurityType type) { return this; }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) { return this; }

        public CommonBuilder interceptUnkownUrl() { return this; }

        public PreAgentWeb createAgentWeb() { return new PreAgentWeb(new AgentWeb(this)); }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        public PreAgentWeb ready() { return this; }

        public AgentWeb go(String url) { return agentWeb.go(url); }
    }
}
