// Stand-in for ExoPlayer 2.9 (not served): DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
