// Stand-in for ExoPlayer 2.9 (not served): ExtractorMediaSource and its Factory (createMediaSource).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;
import java.util.Collections;
import java.util.List;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    ExtractorMediaSource(Uri uri) { this.uri = uri; }

    @Override
    public List<Uri> uris() { return Collections.singletonList(uri); }

    public static final class Factory {
        /**
         * The data source factory is ignored; nothing is read through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {}

        public ExtractorMediaSource createMediaSource(Uri uri) { return new ExtractorMediaSource(uri); }
    }
}
