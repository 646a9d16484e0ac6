// Stand-in for ExoPlayer 2.9 (not served): ClippingMediaSource(mediaSource, durationUs): plays the first durationUs of the source.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import java.util.List;

public final class ClippingMediaSource implements MediaSource {
    private final MediaSource source;
    public final long durationUs;

    public ClippingMediaSource(MediaSource mediaSource, long durationUs) {
        this.source = mediaSource;
        this.durationUs = durationUs;
    }

    @Override
    public List<Uri> uris() { return source.uris(); }
}
