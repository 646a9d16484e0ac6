// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): DecoderCounters.
package e.o.a.a.d;

public final class e_2 {
}
