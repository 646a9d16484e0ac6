// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): calls JS functions in the page.
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace {
    void quickCallJs(String method, ValueCallback<String> callback, String... params);
}
