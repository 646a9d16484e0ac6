// Stand-in for ExoPlayer 2.9 (not served): ExoPlayerFactory.newSimpleInstance(context, trackSelector).
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    /**
     * Ignores both arguments, which ExoPlayer uses to build its player.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) { return new SimpleExoPlayer(context); }
}
