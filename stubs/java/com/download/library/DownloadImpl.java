// Stand-in for com.download.library Downloader (not served): DownloadImpl; with(ctx), url(url) starts a ResourceRequest.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    Context context;

    public static DownloadImpl getInstance() { return INSTANCE; }

    public DownloadImpl with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /** A request for this URL. */
    public ResourceRequest url(String url) { return new ResourceRequest(context, url); }
}
