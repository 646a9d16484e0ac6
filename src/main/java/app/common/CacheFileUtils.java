/*
 * Finds the app's cache, files and external-storage directories, and measures, formats and deletes
 * cached image files while also clearing Glide's caches. The directory helpers pick external
 * storage when it is mounted and internal storage otherwise. clearAllCache chains the two Glide
 * clears with a recursive delete of the imageCache folder under the cache root. getCacheSize sums
 * that same folder through getFolderSize and formats the total with formatSize. Card-based helpers
 * that find no mounted card show a toast and return null or an empty string.
 */
package app.common;

import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.mitavia.baselibrary.BaseApplication;
import com.mitavia.baselibrary.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheFileUtils {

    //    清除所有缓存
    public static void clearAllCache() {

        // clearImageMemory clears Glide's disk cache, moving the work to a new thread when called
        // on the main thread. clearDiskCache clears only Glide's memory cache, and only when
        // called on the main thread.
        clearImageMemory();
        clearDiskCache();

        //清除 imageCache 文件夹下面的所有文件
        deleteFiles(getImageCacheDir().getPath(), true);
    }

    /**
     * 清除图片缓存，在主线程调用时放到子线程执行
     */
    public static void clearImageMemory() {
        try {
            // Glide's disk clear must run off the main thread. A main-thread caller therefore
            // starts a CacheTrimTask thread and returns before the clear finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new CacheTrimTask()).start();
            } else {
                Glide.get(BaseApplication.getInstance()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片缓存，仅在主线程执行
     */
    public static void clearDiskCache() {
        try {
            // Glide's memory clear must run on the main thread. From any other thread this method
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(BaseApplication.getInstance()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read from the app name resource when the class loads, so BaseApplication must already have
     * an instance by then.
     */
    public static final String APP_DIR_NAME = BaseApplication.getInstance().getResources().getString(R.string.app_name);

    // sdcard 下应用的根目录，没有sdcard时返回 null
    public static File getAppDirOnSd() {
        if (isSdCardMounted()) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File dir = new File(sdCardDir, APP_DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        } else {
            // With no mounted card the method shows a toast and returns null, so callers such as
            // getSubDirOnSd must check for null.
            ToastUtils.showShort("没有发现SD卡");
            return null;
        }
    }


    /**
     * 获取图片缓存大小
     */
    public static String getCacheSize() {
        try {
            // Any failure while sizing or formatting is caught and gives an empty string instead
            // of a size.
            return formatSize(getFolderSize(getImageCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * @return 缓存根目录
     */
    public static File getCacheRootDir() {
        // Uses the external app cache when storage is mounted and the internal cache dir
        // otherwise. getImageCacheDir builds its folder on this root.
        if (isSdCardMounted()) {
            return BaseApplication.getInstance().getExternalCacheDir();
        }
        return BaseApplication.getInstance().getCacheDir();
    }


    /**
     * @return 内存跟目录
     */
    public static File getFilesRootDir() {
        if (isSdCardMounted()) {
            return BaseApplication.getInstance().getExternalFilesDir(null);
        }
        return BaseApplication.getInstance().getFilesDir();
    }


    /**
     * @return sdcard 根目录
     */
    public static File getSdRootDir() {
        if (isSdCardMounted()) {
            return Environment.getExternalStorageDirectory();
        } else {
            ToastUtils.showShort("没有发现SD卡");
            return null;
        }
    }

    public static String getSdRootPath() {
        if (isSdCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // Unlike getSdRootDir, this shows no toast and returns an empty string rather than null.
        return "";
    }

    public static final String CACHE_DIR_NAME = "imageCache";

    /**
     * @return 获取图片缓存目录
     */
    public static File getImageCacheDir() {

        // The folder is created when missing, so callers normally receive an existing directory.
        File cacheDir = new File(getCacheRootDir(), CACHE_DIR_NAME);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * sdcard 下应用的根目录，没有sdcard时返回 null
     *
     * @return 应用根目录
     */
    public static File getAppDirOnSdMounted() {

        // Gives the same result as getAppDirOnSd, but compares the storage state with equals
        // instead of TextUtils.equals.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File dir = new File(sdCardDir, APP_DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        } else {
            ToastUtils.showShort("没有发现SD卡");
            return null;
        }
    }


    /**
     * sd卡是否存在
     *
     * @return true Sd卡已挂载 false没有Sd卡
     */
    public static boolean isSdCardMounted() {
        return TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Example: 1572864 bytes is 1.5 MB, which is under 1 GB, so the result is "1.50MB", and 0
        // gives "0.00MB". Sizes of 1024 MB or more move to GB and 1024 GB or more to TB, each
        // rounded half-up to two places.
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 删除文件或文件夹下的所有内容，deleteSelf 为 true 时同时删除自身
     */
    public static void deleteFiles(String path, boolean deleteSelf) {
        // A null or empty path is ignored.
        if (!TextUtils.isEmpty(path)){
            try {
                File root = new File(path);
                if (root.isDirectory()) { // 判断是否为文件夹
                    // listFiles returns null for an unreadable folder. The resulting exception is
                    // caught and stops the deletion at that point.
                    File[] files = root.listFiles();
                    for (File file : files) {
                        deleteFiles(file.getAbsolutePath(), true);
                    }
                }

                if (deleteSelf) {
                    // A file is deleted directly. A folder is deleted only if emptying it left
                    // nothing, so one undeletable child keeps its parents in place.
                    if (!root.isDirectory()) {
                        root.delete();
                    } else if (root.listFiles().length == 0) {
                        root.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @param subDirName 目录名称
     * @return sd卡应用目录下的子目录，没有sdcard时返回 null
     */

    public static File getSubDirOnSd(String subDirName) {
        // getAppDirOnSd runs once for the check and again for the path. With no card, the first
        // call shows the toast and the method returns null.
        if (getAppDirOnSd() != null) {
            File subDir = new File(getAppDirOnSd(), subDirName);
            if (!subDir.exists()) {
                subDir.mkdirs();
            }
            return subDir;
        }
        return null;
    }


    /**
     * 获取文件夹大小
     *
     * @return 字节数
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        try {
            // Recurses into subfolders and adds up file lengths. If listFiles returns null, the
            // exception is caught and the bytes counted so far are returned, which is 0 for the
            // top folder.
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) { // 判断是否为文件夹
                    size += getFolderSize(file);
                } else { // 文件则累加其大小（字节）
                    size += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
