// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): Player: the player interface (members the app calls) and d_2 = Player.EventListener. States: 1 idle, 2 buffering, 3 ready, 4 ended.
package e.o.a.a;

public interface E {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;

    /** Player.EventListener */
    interface d_2 {
        /** onPlayerStateChanged */
        default void a(boolean playWhenReady, int playbackState) {}

        /** onPlayerError */
        default void a(k_2 error) {}
    }

    /** addListener */
    void b(d_2 listener);

    /** setPlayWhenReady */
    void B(boolean playWhenReady);

    /** getPlayWhenReady */
    boolean Yd();

    int getPlaybackState();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    /** getContentPosition */
    long Pf();

    /** getCurrentWindowIndex */
    int qb();

    /** setPlaybackParameters */
    void d(C parameters);

    /** getPlaybackParameters */
    C _c();

    void release();
}
