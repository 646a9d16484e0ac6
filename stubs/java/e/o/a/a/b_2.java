// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): BasePlayer.
package e.o.a.a;

public abstract class b_2 implements E {
}
