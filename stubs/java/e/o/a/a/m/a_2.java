// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): AdaptiveTrackSelection; a_3 = its Factory.
package e.o.a.a.m;

public final class a_2 {
    public static final class a_3 {
        public a_3(e.o.a.a.o.u bandwidthMeter) {}
    }
}
