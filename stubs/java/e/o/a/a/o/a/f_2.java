// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): CacheDataSourceFactory(cache, upstreamFactory).
package e.o.a.a.o.a;

import e.o.a.a.o.o;

public final class f_2 implements o.a_2 {
    public f_2(u cache, o.a_2 upstream) {}
}
