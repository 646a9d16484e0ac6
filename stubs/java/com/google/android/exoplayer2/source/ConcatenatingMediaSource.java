// Stand-in for ExoPlayer 2.9 (not served): ConcatenatingMediaSource (addMediaSource).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    /**
     * Sources added after prepare are never played, because the player copies the list of URIs
     * only when prepare is called; ExoPlayer updates the playlist.
     */
    public void addMediaSource(MediaSource mediaSource) { sources.add(mediaSource); }

    @Override
    public List<Uri> uris() {
        List<Uri> all = new ArrayList<>();
        for (MediaSource k : sources) all.addAll(k.uris());
        return all;
    }
}
