// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): MediaSourceEventListener; b_2 = LoadEventInfo, c_2 = MediaLoadData.
package e.o.a.a.k;

import android.net.Uri;

public interface L {
    final class b_2 {
        public final Uri uri;
        public final long bytesLoaded;

        public b_2(Uri uri, long bytesLoaded) {
            this.uri = uri;
            this.bytesLoaded = bytesLoaded;
        }

        @Override
        public String toString() { return "LoadEventInfo{uri=" + uri + "}"; }
    }

    final class c_2 {
        public final int dataType, trackType;

        public c_2(int dataType, int trackType) {
            this.dataType = dataType;
            this.trackType = trackType;
        }
    }
}
