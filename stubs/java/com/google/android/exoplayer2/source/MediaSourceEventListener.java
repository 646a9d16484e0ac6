// Stand-in for ExoPlayer 2.9 (not served): MediaSourceEventListener's LoadEventInfo and MediaLoadData.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSourceEventListener {
    /**
     * Holds only the uri and the bytes loaded; ExoPlayer's version also carries the data spec and
     * load timing.
     */
    final class LoadEventInfo {
        public final Uri uri;
        public final long bytesLoaded;

        public LoadEventInfo(Uri uri, long bytesLoaded) {
            this.uri = uri;
            this.bytesLoaded = bytesLoaded;
        }

        @Override
        public String toString() { return "LoadEventInfo{uri=" + uri + "}"; }
    }

    final class MediaLoadData {
        public final int dataType, trackType;

        public MediaLoadData(int dataType, int trackType) {
            this.dataType = dataType;
            this.trackType = trackType;
        }
    }
}
