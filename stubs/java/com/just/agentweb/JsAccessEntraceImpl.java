// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): builds method('p1','p2') and evaluates it in the WebView.
package com.just.agentweb;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntraceImpl implements JsAccessEntrace {
    private final WebView webView;

    JsAccessEntraceImpl(WebView webView) { this.webView = webView; }

    public static JsAccessEntraceImpl getInstance(WebView webView) { return new JsAccessEntraceImpl(webView); }

    @Override
    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.toString(), callback));
    }
}
