package app.words.core.business.reading.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.syritra.jgdc.business.reading.widget.ReadingAudioView;

/**
 * One media session for the reading audio, so the lock screen and headset buttons show and drive
 * the lesson being played. The session follows whichever ReadingAudioView was attached last.
 */
public class PlayerManager {

    private static PlayerManager instance;

    public MediaSession session;
    public ReadingAudioView audioView;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * Binds the session to the view: play, pause, next and previous from outside go to the view.
     */
    public void attachView(Context context, ReadingAudioView view) {
        audioView = view;
        if (session == null) {
            try {
                session = new MediaSession(context.getApplicationContext(), "reading");
            } catch (RuntimeException e) {
                // Without the system's media session service the audio view still plays; only the
                // lock screen and headset controls are missing.
                return;
            }
            session.setCallback(new MediaSession.Callback() {
                @Override
                public void onPlay() {
                    if (audioView != null) audioView.play();
                }

                @Override
                public void onPause() {
                    if (audioView != null) audioView.pause();
                }

                @Override
                public void onSkipToNext() {
                    if (audioView != null) audioView.next();
                }

                @Override
                public void onSkipToPrevious() {
                    if (audioView != null) audioView.previous();
                }
            });
        }
        session.setActive(true);
        refreshState();
    }

    /**
     * The cover may be null; durationMs is in milliseconds.
     */
    public void setMediaInfo(String title, String artist, String album, String description, long durationMs, Bitmap cover) {
        if (session == null) {
            return;
        }
        MediaMetadata.Builder builder = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION, description)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, durationMs);
        if (cover != null) {
            builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover);
        }
        session.setMetadata(builder.build());
    }

    /**
     * Copies the view's play state, position and speed into the session.
     */
    public void refreshState() {
        if (session == null || audioView == null || audioView.mPlayer == null) {
            return;
        }
        boolean playing = audioView.isPlaying();
        PlaybackState state = new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE
                        | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS)
                .setState(playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED,
                        audioView.mPlayer.getPosition(), playing ? audioView.getSpeed() : 0f)
                .build();
        session.setPlaybackState(state);
    }

    /**
     * Ends the session; a later attachView opens a new one.
     */
    public void release() {
        if (session != null) {
            session.setActive(false);
            session.release();
            session = null;
        }
        audioView = null;
    }
}
