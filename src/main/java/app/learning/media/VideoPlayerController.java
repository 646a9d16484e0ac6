/*
 * Owns a SimpleExoPlayer and the view it draws into. attachPlayer must run first: it builds the
 * player once, binds it to the given view and creates the data source factory that setVideoPath
 * needs. setVideoPath then prepares a media source for the URL without starting playback and
 * connects the full-screen button to that URL. PlayerEventListener uses the static helpers to
 * reach the listener and to reset or save the playback state on errors. release drops the player,
 * so a later attachPlayer builds a new one.
 */
package app.learning.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.syritra.jgdc.business.learning.media.ExoPlayerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class VideoPlayerController {
    private static final String TAG = "videoPlayer=====>";

    public PlayerListener mListener;
    public ExoPlayerView mPlayerView;
    public SimpleExoPlayer mPlayer;
    public DataSource.Factory dataSourceFactory;
    /**
     * These three fields hold the snapshot taken on player errors: the play-when-ready flag, the
     * window index and the content position in milliseconds.
     */
    public boolean savedPlayWhenReady;
    public int savedWindowIndex;
    public long savedPosition;

    /**
     * The default methods only log, so a subclass overrides just the events it needs.
     */
    public static abstract class PlayerListener {

        public void onSpeedChanged(float speed) {
            LogUtils.e(TAG, "speed changed to:" + speed);
        }

        public void onSourceChanged(String url) {
            LogUtils.e(TAG, "source changed to:" + url);
        }

        public void onBuffering() {
            LogUtils.e(TAG, "buffering");
        }

        public void onPlayCompleted() {
            LogUtils.e(TAG, "play completed");
        }

        public void onError(int type) {
            // Types outside 0 to 2 are logged with an empty name.
            String errorName = "";
            switch (type) {
                case 0:
                    errorName = "media source";
                    break;
                case 1:
                    errorName = "renderer error";
                    break;
                case 2:
                    errorName = "unexpected";
                    break;
            }
            LogUtils.e(TAG, "error" + errorName);
        }

        public void onPrepared() {
            LogUtils.e(TAG, "prepared to play");
        }
    }

    public void attachPlayer(Context context, ExoPlayerView playerView) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        // The parameters are rebuilt unchanged. The selector is used only if a new player is built
        // below.
        trackSelector.setParameters(trackSelector.buildUponParameters().build());

        // The player is built only when none is held. Later calls bind the same player to the
        // new view.
        if (mPlayer == null) {
            mPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            mPlayer.addAnalyticsListener(new PlayerEventListener(this));
        }

        mPlayerView = playerView;
        mPlayerView.setPlayer(mPlayer);

        // Recreated on every attach from the given context, each time with a new bandwidth meter.
        dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context,
                com.google.android.exoplayer2.util.Util.getUserAgent(context, "com.example.wordapp"), new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter());
    }

    public void setListener(PlayerListener listener) {
        mListener = listener;
    }

    public void setVideoPath(String path) {
        // mPlayer and dataSourceFactory come from attachPlayer, so this needs that call first and
        // no release in between.
        ExtractorMediaSource videoSource =
                new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path));
        // The two true flags reset the position and the state, so each path starts from the
        // beginning with nothing kept from the previous source. The video then waits because
        // playWhenReady is false.
        mPlayer.prepare(videoSource, true, true);
        mPlayer.setPlayWhenReady(false);

        // A new full-screen handler is set for each path, so the button opens the current URL.
        mPlayerView.getController().setFullScreenListener(new VideoLaunchListener(this, path));
    }

    public void pause() {
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Set to null so that the next attachPlayer creates a new player and registers a new
            // event listener.
            mPlayer = null;
        }
    }

    private void resetSavedState() {
        savedPlayWhenReady = true;
        savedWindowIndex = -1;
        // This equals Long.MIN_VALUE + 1, the value of ExoPlayer's C.TIME_UNSET. Together with
        // window -1 it marks that no position is saved.
        savedPosition = -9223372036854775807L;
    }

    private void saveState() {
        if (mPlayer != null) {
            savedPlayWhenReady = mPlayer.getPlayWhenReady();
            savedWindowIndex = mPlayer.getCurrentWindowIndex();
            // Clamped at 0: for example, a reported position of -5 is stored as 0.
            savedPosition = Math.max(0L, mPlayer.getContentPosition());
        }
    }

    /**
     * This accessor and the two static helpers at the end give PlayerEventListener access to the
     * listener and to the private state methods.
     */
    public static PlayerListener getListener(VideoPlayerController controller) {
        return controller.mListener;
    }

    public static boolean isRendererError(ExoPlaybackException error) {
        // Delegates entirely to isBehindLiveWindow, so only that source error counts here.
        return isBehindLiveWindow(error);
    }

    /**
     * Returns true only for type 0 errors whose cause chain, followed through getCause until null,
     * holds a BehindLiveWindowException.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != 0) {
            return false;
        }
        // getSourceException is valid only for type 0 and throws for other types, which is why the
        // check above comes first.
        Throwable cause = e.getSourceException();
        // Example: for a source exception whose cause is a BehindLiveWindowException, the first
        // pass does not match and the second pass returns true.
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    public static void resetState(VideoPlayerController controller) {
        controller.resetSavedState();
    }

    public static void saveStateOf(VideoPlayerController controller) {
        controller.saveState();
    }
}
