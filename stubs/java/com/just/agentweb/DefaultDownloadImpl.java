// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the WebView DownloadListener: each download becomes createResourceRequest(url).enqueue().
package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;

public class DefaultDownloadImpl implements DownloadListener {
    protected final Activity mActivity;

    /**
     * The interceptor is ignored here, unlike AgentWeb, which asks it before requesting storage
     * permission for a download.
     */
    protected DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor interceptor) {
        this.mActivity = activity;
        if (webView != null) webView.setDownloadListener(this);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        createResourceRequest(url).enqueue();
    }

    protected ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance().with(mActivity).url(url);
    }
}
