// Stand-in for ExoPlayer 2.9 (not served): AdaptiveTrackSelection and its Factory(bandwidthMeter).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {}
    }
}
