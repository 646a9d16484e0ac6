// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): clearDiskCache deletes the WebView's disk cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;
import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        try {
            new WebView(context).clearCache(true);
        } catch (Throwable ignored) {
            // no WebView provider on this thread/device: the files below are still removed
        }
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "webviewCache"));
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
