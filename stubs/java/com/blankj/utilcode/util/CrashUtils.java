// Stand-in for Blankj utilcode (not served for android.support): CrashUtils: an UncaughtExceptionHandler that writes a crash log file and calls the listener.
package com.blankj.utilcode.util;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashUtils {
    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    protected CrashUtils() { }

    public static void init(String crashDirPath, final OnCrashListener listener) {
        String dir;
        if (crashDirPath == null || crashDirPath.trim().isEmpty()) {
            File ext = Utils.getApp().getExternalCacheDir();
            dir = (ext != null ? ext : Utils.getApp().getCacheDir()).getAbsolutePath() + File.separator + "crash" + File.separator;
        } else {
            dir = crashDirPath.endsWith(File.separator) ? crashDirPath : crashDirPath + File.separator;
        }
        final String crashDir = dir;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Date now = new Date();
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // The head names the crashing thread but carries no app version name or code, unlike
            // the library's log head.
            String info = "************* Log Head ****************"
                    + "\nTime Of Crash      : " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now)
                    + "\nDevice Manufacturer: " + Build.MANUFACTURER
                    + "\nDevice Model       : " + Build.MODEL
                    + "\nAndroid Version    : " + Build.VERSION.RELEASE
                    + "\nAndroid SDK        : " + Build.VERSION.SDK_INT
                    + "\nThread             : " + thread.getName()
                    + "\n************* Log Head ****************\n\n" + trace;
            File file = new File(crashDir, "crash_" + new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.getDefault()).format(now) + ".txt");
            if (FileUtils.createOrExistsFile(file)) {
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write(info);
                } catch (Exception ignored) {
                }
            }
            if (listener != null) listener.onCrash(info, e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
