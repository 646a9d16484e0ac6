// Stand-in for ExoPlayer 2.9 (not served): SimpleCache(dir, evictor): makes its directory; nothing is cached since nothing is streamed.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    public final File dir;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.dir = cacheDir;
        cacheDir.mkdirs();
    }
}
