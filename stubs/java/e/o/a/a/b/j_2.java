// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): AudioAttributes.
package e.o.a.a.b;

public final class j_2 {
}
