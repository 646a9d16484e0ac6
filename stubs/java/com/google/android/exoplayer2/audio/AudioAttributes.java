// Stand-in for ExoPlayer 2.9 (not served): AudioAttributes.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
}
