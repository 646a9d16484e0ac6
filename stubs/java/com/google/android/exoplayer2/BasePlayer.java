// Stand-in for ExoPlayer 2.9 (not served): BasePlayer.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
}
