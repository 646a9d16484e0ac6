// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): TrackSelectionArray.
package e.o.a.a.m;

public final class l_2 {
}
