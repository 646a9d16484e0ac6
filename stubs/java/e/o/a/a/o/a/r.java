// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): LeastRecentlyUsedCacheEvictor(maxBytes).
package e.o.a.a.o.a;

public final class r {
    public final long maxBytes;

    public r(long maxBytes) { this.maxBytes = maxBytes; }
}
