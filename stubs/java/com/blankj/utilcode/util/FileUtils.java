// Stand-in for Blankj utilcode (not served for android.support): FileUtils on java.io.File.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class FileUtils {
    protected FileUtils() { }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(File file) { return file != null && file.exists(); }

    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) for (File child : children) if (!delete(child)) return false;
        return file.delete();
    }

    /** Deletes what the directory holds, keeping the directory itself. */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] children = dir.listFiles();
        if (children != null) for (File child : children) if (!delete(child)) return false;
        return true;
    }

    private static long length(File file) {
        if (!file.isDirectory()) return file.length();
        long len = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) len += length(child);
        return len;
    }

    /** The directory's size as the library prints it ("0.000B", "1.234KB", ...), "" when it is not a directory. */
    public static String getDirSize(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null || !dir.isDirectory()) return "";
        double len = length(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (unit < units.length - 1 && len >= 1024) {
            len /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.3f%s", len, units[unit]);
    }
}
