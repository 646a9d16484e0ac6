// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ExoPlayer: prepare(source[, resetPosition, resetState]).
package e.o.a.a;

import e.o.a.a.k.K;

public interface l_2 extends E {
    /** prepare */
    void a(K mediaSource);

    /** prepare */
    void a(K mediaSource, boolean resetPosition, boolean resetState);
}
