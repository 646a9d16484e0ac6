// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ClippingMediaSource(source, durationUs): plays the first durationUs of the source.
package e.o.a.a.k;

import android.net.Uri;
import java.util.List;

public final class s implements K {
    private final K source;
    public final long durationUs;

    public s(K source, long durationUs) {
        this.source = source;
        this.durationUs = durationUs;
    }

    @Override
    public List<Uri> uris() { return source.uris(); }
}
