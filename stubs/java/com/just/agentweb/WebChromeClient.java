// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the WebChromeClient base AgentWeb hands the WebView.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
