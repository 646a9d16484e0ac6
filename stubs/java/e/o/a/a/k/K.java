// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): MediaSource; uris() is the stand-in's way to read what to play.
package e.o.a.a.k;

import android.net.Uri;
import java.util.List;

public interface K {
    /** The media items in play order (stand-in helper). */
    List<Uri> uris();
}
