// Stand-in for ExoPlayer 2.9 (not served): CacheDataSourceFactory(cache, upstreamFactory).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    public CacheDataSourceFactory(SimpleCache cache, DataSource.Factory upstreamFactory) {}
}
