// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the WebViewClient base AgentWeb hands the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
