// Stand-in for com.download.library Downloader (not served): ResourceRequest; target, setUniquePath, setIcon, autoOpenIgnoreMD5; enqueue() really downloads over HttpURLConnection on a background thread.
package com.download.library;

import android.content.Context;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ResourceRequest {
    private static final String TAG = "DownloaderStub";
    private final Context context;
    private final String url;
    private File target;
    private boolean uniquePath = true;
    private int icon;

    ResourceRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ResourceRequest target(File target) { this.target = target; return this; }

    public ResourceRequest setUniquePath(boolean uniquePath) { this.uniquePath = uniquePath; return this; }

    /**
     * The icon is only stored here, and no notification is shown; the library uses this icon for
     * its download notification.
     */
    public ResourceRequest setIcon(int icon) { this.icon = icon; return this; }

    /** Nothing is opened here. */
    public ResourceRequest autoOpenIgnoreMD5() { return this; }

    /** Downloads in the background; the file is complete when the thread ends. */
    public Thread enqueue() {
        Thread t = new Thread(() -> {
            try {
                File out = call();
                Log.i(TAG, "downloaded " + url + " -> " + out);
            } catch (Exception e) {
                Log.e(TAG, "download failed " + url, e);
            }
        }, "Downloader");
        t.start();
        return t;
    }

    /** Downloads now, on the calling thread, and returns the file. */
    public File call() throws Exception {
        File out = target;
        if (out == null) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            File dir = context != null ? context.getExternalCacheDir() : null;
            out = new File(dir != null ? dir : new File(System.getProperty("java.io.tmpdir")), name.isEmpty() ? "download" : name);
        }
        if (uniquePath && out.exists()) {
            String n = out.getName();
            int dot = n.lastIndexOf('.');
            out = new File(out.getParentFile(), (dot > 0 ? n.substring(0, dot) : n) + "_" + System.currentTimeMillis() + (dot > 0 ? n.substring(dot) : ""));
        }
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(true);
        c.setConnectTimeout(15000);
        c.setReadTimeout(30000);
        try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
            if (c.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + c.getResponseCode());
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        } finally {
            c.disconnect();
        }
        return out;
    }
}
