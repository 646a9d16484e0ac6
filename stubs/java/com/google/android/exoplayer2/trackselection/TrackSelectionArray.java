// Stand-in for ExoPlayer 2.9 (not served): TrackSelectionArray.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
