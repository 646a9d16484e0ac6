// Stand-in for ExoPlayer 2.9 (not served): DecoderCounters.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
