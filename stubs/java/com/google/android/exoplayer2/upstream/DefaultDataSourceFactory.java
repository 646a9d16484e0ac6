// Stand-in for ExoPlayer 2.9 (not served): DefaultDataSourceFactory(context, userAgent[, listener]); the listener the app passes is a DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) { this(context, userAgent, null); }

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) { this.userAgent = userAgent; }
}
