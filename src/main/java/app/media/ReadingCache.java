/*
 * Holds one process-wide SimpleCache in a reading folder under the app's external cache path,
 * evicting the least recently used data beyond 50 MiB, and AudioPlayer reads network audio through
 * it.
 */
package app.media;

import com.blankj.utilcode.util.PathUtils;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class ReadingCache {

    public static ReadingCache sInstance;
    public SimpleCache mCache;

    /**
     * 读书音频缓存，目录为 reading
     */
    public ReadingCache() {
        // The cache folder is "reading" under PathUtils.getExternalAppCachePath(). 50 * 1024 * 1024 is 52,428,800 bytes.
        mCache = new SimpleCache(
                new File(PathUtils.getExternalAppCachePath() + File.separator + "reading")
                , new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024)
        );
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing it.
     */
    public static ReadingCache getInstance() {
        if (sInstance == null) {
            synchronized (ReadingCache.class) {
                if (sInstance == null) {
                    sInstance = new ReadingCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Every caller gets the same SimpleCache, so all data sources built on it share one folder and
     * one size limit.
     */
    public SimpleCache getCache() {
        return mCache;
    }

}
