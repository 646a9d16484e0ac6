// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): BehindLiveWindowException.
package e.o.a.a.k;

import java.io.IOException;

public final class q_2 extends IOException {
}
