// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, obfuscated e.c.a, not served): DownloadManager. download(): with a newer apkVersionCode it shows the update dialog (su()) and downloads when the user taps upgrade; with no version code it downloads at once. The download is real (HttpURLConnection) into the app's external cache dir (or cache dir), with start/progress/done/error on the main thread.
package e.c.a.e;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import e.c.a.d.b_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private static a_2 instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName, apkUrl, versionName, description;
    private int smallIcon, versionCode = Integer.MIN_VALUE;
    private boolean showNewerToast;
    private e.c.a.b.a_2 config = new e.c.a.b.a_2();
    private volatile boolean downloading, cancelled;
    private Dialog dialog;

    public static synchronized a_2 getInstance(Context context) {
        if (instance == null) instance = new a_2();
        if (context != null) instance.context = context;
        return instance;
    }

    /** setApkName */
    public a_2 Ya(String name) { apkName = name; return this; }

    /** setApkUrl */
    public a_2 _a(String url) { apkUrl = url; return this; }

    public a_2 setSmallIcon(int icon) { smallIcon = icon; return this; }

    /** setShowNewerToast */
    public a_2 Pb(boolean v) { showNewerToast = v; return this; }

    /** setConfiguration */
    public a_2 a(e.c.a.b.a_2 configuration) { config = configuration; return this; }

    /** setApkVersionCode */
    public a_2 He(int code) { versionCode = code; return this; }

    /** setApkVersionName (the callers pass the latest version here) */
    public a_2 ab(String name) { versionName = name; return this; }

    /** setApkDescription (the callers pass the update explanation here) */
    public a_2 Wa(String text) { description = text; return this; }

    public void download() {
        if (versionCode == Integer.MIN_VALUE) {
            startDownload();
        } else if (versionCode > currentVersionCode()) {
            dialog = null;
            (dialog = su()).show();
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

    /** getDefaultDialog: the update dialog (upgrade / cancel unless forced); the one download() showed, if any. */
    public Dialog su() {
        if (dialog != null) return dialog;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(versionName == null ? "发现新版本" : "发现新版本 " + versionName)
                .setMessage(description == null ? "" : description)
                .setCancelable(!config.forcedUpgrade)
                .setPositiveButton("升级", (d, w) -> {
                    if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(e.c.a.d.a_2.UPDATE);
                    startDownload();
                });
        if (!config.forcedUpgrade) {
            b.setNegativeButton("取消", (d, w) -> {
                if (config.buttonClickListener != null) config.buttonClickListener.onButtonClick(e.c.a.d.a_2.CANCEL);
            });
        }
        return b.create();
    }

    public void cancel() {
        cancelled = true;
    }

    private void startDownload() {
        if (downloading || apkUrl == null) return;
        downloading = true;
        cancelled = false;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName == null ? "update.apk" : apkName);
        final String url = apkUrl;
        main.post(() -> { for (b_2 l : config.listeners) l.start(); });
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
                            main.post(() -> { for (b_2 l : config.listeners) l.r(progress, max); });
                        }
                    }
                }
                if (cancelled) {
                    apk.delete();
                    main.post(() -> { for (b_2 l : config.listeners) l.cancel(); });
                } else {
                    Log.i("AppUpdateStub", "downloaded " + url + " -> " + apk);
                    main.post(() -> { for (b_2 l : config.listeners) l.g(apk); });
                }
            } catch (Exception e) {
                Log.e("AppUpdateStub", "download failed " + url, e);
                main.post(() -> { for (b_2 l : config.listeners) l.f(e); });
            } finally {
                if (c != null) c.disconnect();
                downloading = false;
            }
        }, "AppUpdate").start();
    }
}
