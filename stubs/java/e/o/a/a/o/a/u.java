// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): SimpleCache(dir, evictor): makes its directory; nothing is cached since nothing is streamed.
package e.o.a.a.o.a;

import java.io.File;

public final class u {
    public final File dir;

    public u(File dir, r evictor) {
        this.dir = dir;
        dir.mkdirs();
    }
}
