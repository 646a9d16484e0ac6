// Stand-in for ExoPlayer 2.9 (not served): PlaybackParameters.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) { this(speed, 1f); }

    /**
     * This stub does not check that speed and pitch are positive, which ExoPlayer enforces.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public String toString() { return "PlaybackParameters{speed=" + speed + ", pitch=" + pitch + "}"; }
}
