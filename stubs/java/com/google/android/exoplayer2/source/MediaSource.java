// Stand-in for ExoPlayer 2.9 (not served): MediaSource; uris() is the stand-in's way to read what to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import java.util.List;

public interface MediaSource {
    /** The media items in play order (stand-in helper). */
    List<Uri> uris();
}
