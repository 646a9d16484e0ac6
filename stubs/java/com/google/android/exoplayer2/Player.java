// Stand-in for ExoPlayer 2.9 (not served): Player: the player interface (members the app calls) and Player.EventListener. States: 1 idle, 2 buffering, 3 ready, 4 ended.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onPlayerError(ExoPlaybackException error) {}
    }

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    long getContentPosition();

    int getCurrentWindowIndex();

    void setPlaybackParameters(PlaybackParameters parameters);

    PlaybackParameters getPlaybackParameters();

    void release();
}
