// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ExtractorMediaSource; c_2 = its Factory, e(Uri) = createMediaSource.
package e.o.a.a.k;

import android.net.Uri;
import e.o.a.a.o.o;
import java.util.Collections;
import java.util.List;

public final class F implements K {
    private final Uri uri;

    F(Uri uri) { this.uri = uri; }

    @Override
    public List<Uri> uris() { return Collections.singletonList(uri); }

    public static final class c_2 {
        public c_2(o.a_2 dataSourceFactory) {}

        /** createMediaSource */
        public F e(Uri uri) { return new F(uri); }
    }
}
