// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): DefaultDataSourceFactory(context, userAgent[, bandwidthMeter]).
package e.o.a.a.o;

import android.content.Context;

public final class w implements o.a_2 {
    public final String userAgent;

    public w(Context context, String userAgent) { this(context, userAgent, null); }

    public w(Context context, String userAgent, u bandwidthMeter) { this.userAgent = userAgent; }
}
