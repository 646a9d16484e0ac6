// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): DefaultBandwidthMeter.
package e.o.a.a.o;

public final class u {
}
