// Stand-in for com.download.library Downloader (obfuscated e.k.a, not served): DownloadImpl; with(ctx), Ze(url) starts a ResourceRequest.
package e.k.a;

import android.content.Context;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();
    Context context;

    public static e_2 getInstance() { return INSTANCE; }

    public e_2 with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /** url: a request for this URL */
    public v Ze(String url) { return new v(context, url); }
}
