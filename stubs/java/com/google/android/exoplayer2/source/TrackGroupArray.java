// Stand-in for ExoPlayer 2.9 (not served; the app names these classes unobfuscated): the track groups.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
