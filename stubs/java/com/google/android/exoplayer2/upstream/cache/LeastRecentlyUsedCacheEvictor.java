// Stand-in for ExoPlayer 2.9 (not served): LeastRecentlyUsedCacheEvictor(maxBytes).
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) { this.maxBytes = maxBytes; }
}
