package app.media;

import com.blankj.utilcode.util.PathUtils;
import e.o.a.a.o.a.r;
import e.o.a.a.o.a.u;

import java.io.File;

public class ReadingCache {

    public static ReadingCache sInstance;
    public u mCache;

    /**
     * 读书音频缓存，目录为 reading
     */
    public ReadingCache() {
        // The cache folder is "reading" under PathUtils.getExternalAppCachePath(). 50 * 1024 * 1024 is 52,428,800 bytes.
        mCache = new u(
                new File(PathUtils.getExternalAppCachePath() + File.separator + "reading")
                , new r(50 * 1024 * 1024)
        );
    }

    public static ReadingCache getInstance() {
        if (sInstance == null) {
            synchronized (ReadingCache.class) {
                // Checked again under the lock so two racing callers create only one instance.
                if (sInstance == null) {
                    sInstance = new ReadingCache();
                }
            }
        }
        return sInstance;
    }

    public u getCache() {
        return mCache;
    }

}
