// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ConcatenatingMediaSource; b(source) = addMediaSource.
package e.o.a.a.k;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class x implements K {
    private final List<K> sources = new ArrayList<>();

    /** addMediaSource */
    public void b(K source) { sources.add(source); }

    @Override
    public List<Uri> uris() {
        List<Uri> all = new ArrayList<>();
        for (K k : sources) all.addAll(k.uris());
        return all;
    }
}
