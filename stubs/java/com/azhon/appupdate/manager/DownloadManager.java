// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, not served): DownloadManager. download(): with a newer apkVersionCode it shows the update dialog (getDefaultDialog()) and downloads when the user taps upgrade; with no version code it downloads at once. The download is real (HttpURLConnection) into the app's external cache dir (or cache dir), with start/progress/done/error on the main thread.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName, apkUrl, versionName, description;
    private int smallIcon, versionCode = Integer.MIN_VALUE;
    private boolean showNewerToast;
    private UpdateConfiguration config = new UpdateConfiguration();
    private volatile boolean downloading, cancelled;
    private Dialog dialog;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        if (context != null) instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String name) { apkName = name; return this; }

    public DownloadManager setApkUrl(String url) { apkUrl = url; return this; }

    public DownloadManager setSmallIcon(int icon) { smallIcon = icon; return this; }

    public DownloadManager setShowNewerToast(boolean v) { showNewerToast = v; return this; }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) { config = configuration; return this; }

    public DownloadManager setApkVersionCode(int code) { versionCode = code; return this; }

    /** The callers pass the latest version here. */
    public DownloadManager setApkVersionName(String name) { versionName = name; return this; }

    /** The callers pass the update explanation here. */
    public DownloadManager setApkDescription(String text) { description = text; return this; }

    /**
     * The library runs a download service; this stub does not. With no version code set, the
     * download starts at once on a plain thread.
     */
    public void download() {
        if (versionCode == Integer.MIN_VALUE) {
            startDownload();
        } else if (versionCode > currentVersionCode()) {
            dialog = null;
            (dialog = getDefaultDialog()).show();
        } else if (showNewerToast) {
            android.widget.Toast.makeText(context, "当前已是最新版本", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    private int currentVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The update dialog (upgrade / cancel unless forced); the one download() showed, if any. */
    public Dialog getDefaultDialog() {
        if (dialog != null) return dialog;
        // A plain AlertDialog with fixed Chinese texts stands in for the library's own update
        // dialog, and the configured button colours are never applied.
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(versionName == null ? "发现新版本" : "发现新版本 " + versionName)
                .setMessage(description == null ? "" : description)
                .setCancelable(!config.forcedUpgrade)
                .setPositiveButton("升级", (d, w) -> {
                    if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(OnButtonClickListener.UPDATE);
                    startDownload();
                });
        if (!config.forcedUpgrade) {
            b.setNegativeButton("取消", (d, w) -> {
                if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(OnButtonClickListener.CANCEL);
            });
        }
        return b.create();
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * The download runs on a bare thread rather than the library's service, with no notification.
     * It has no step that installs the apk when done. A second call while one download runs, or a
     * null URL, does nothing.
     */
    private void startDownload() {
        if (downloading || apkUrl == null) return;
        downloading = true;
        cancelled = false;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName == null ? "update.apk" : apkName);
        final String url = apkUrl;
        main.post(() -> { for (OnDownloadListener l : config.listeners) l.start(); });
        new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                if (c.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + c.getResponseCode());
                final int max = c.getContentLength();
                int done = 0, lastPercent = -1;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (cancelled) break;
                        out.write(buf, 0, n);
                        done += n;
                        int percent = max > 0 ? (int) (done * 100L / max) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int progress = done;
                            main.post(() -> { for (OnDownloadListener l : config.listeners) l.downloading(max, progress); });
                        }
                    }
                }
                if (cancelled) {
                    apk.delete();
                    main.post(() -> { for (OnDownloadListener l : config.listeners) l.cancel(); });
                } else {
                    Log.i("AppUpdateStub", "downloaded " + url + " -> " + apk);
                    main.post(() -> { for (OnDownloadListener l : config.listeners) l.done(apk); });
                }
            } catch (Exception e) {
                Log.e("AppUpdateStub", "download failed " + url, e);
                main.post(() -> { for (OnDownloadListener l : config.listeners) l.error(e); });
            } finally {
                if (c != null) c.disconnect();
                downloading = false;
            }
        }, "AppUpdate").start();
    }
}
