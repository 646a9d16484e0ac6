// Stand-in for Blankj utilcode (not served for android.support): PathUtils.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    protected PathUtils() { }

    private static boolean mounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getExternalAppCachePath() {
        File dir = mounted() ? Utils.getApp().getExternalCacheDir() : null;
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /** The platform's DCIM folder on external storage, mounted or not (never "", which would put the album at the root). */
    public static String getExternalDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }
}
