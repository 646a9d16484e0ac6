/*
 * Passes ExoPlayer analytics events on to the PlayerListener of the owning VideoPlayerController.
 * A player error first updates the controller's saved playback state and then reports the error
 * type. The state is cleared for a behind-live-window source error and saved from the player
 * otherwise. Changes to the buffering, ready and ended states map to onBuffering, onPrepared and
 * onPlayCompleted, and each load start reports its URI as a source change. Each forwarding call
 * reads the controller's listener when the event arrives and skips it if it is null, so a listener
 * set later still gets events.
 */
package app.learning.media;

import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public class PlayerEventListener implements AnalyticsListener {
    /**
     * attachPlayer registers this listener only when it builds a new player, so there is one
     * instance for each player.
     */
    private final VideoPlayerController controller;

    public PlayerEventListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    /**
     * Load errors are not forwarded here; only errors that arrive through onPlayerError are
     * reported.
     */
    @Override
    public void onLoadError(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        // isRendererError returns true only for a type 0 error whose cause chain holds a
        // BehindLiveWindowException. In that case the saved state is reset to its unset values
        // instead of being captured from the player.
        if (VideoPlayerController.isRendererError(error)) {
            VideoPlayerController.resetState(controller);
        } else {
            VideoPlayerController.saveStateOf(controller);
        }
        // The saved state is updated before this check, so it changes even when no listener is
        // set.
        if (VideoPlayerController.getListener(controller) == null) {
            return;
        }
        // Types 0, 1 and 2 are ExoPlaybackException's TYPE_SOURCE, TYPE_RENDERER and
        // TYPE_UNEXPECTED, and they are passed on unchanged. Any other type is not reported.
        switch (error.type) {
            case 0:
                VideoPlayerController.getListener(controller).onError(0);
                break;
            case 1:
                VideoPlayerController.getListener(controller).onError(1);
                break;
            case 2:
                VideoPlayerController.getListener(controller).onError(2);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int state) {
        // These are ExoPlayer's Player states: 2 is buffering, 3 is ready and 4 is ended. State 1,
        // idle, is not forwarded.
        switch (state) {
            case 2:
                if (VideoPlayerController.getListener(controller) != null) {
                    VideoPlayerController.getListener(controller).onBuffering();
                }
                break;
            case 3:
                if (VideoPlayerController.getListener(controller) != null) {
                    // Fires on every callback that reports the ready state, for example after
                    // buffering ends or when playWhenReady changes while ready. It is not a
                    // one-time event.
                    VideoPlayerController.getListener(controller).onPrepared();
                }
                break;
            case 4:
                if (VideoPlayerController.getListener(controller) != null) {
                    VideoPlayerController.getListener(controller).onPlayCompleted();
                }
                break;
        }
    }

    @Override
    public void onLoadStarted(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        if (VideoPlayerController.getListener(controller) != null) {
            // Fires on each load start, so one source may report the same URI more than once.
            VideoPlayerController.getListener(controller).onSourceChanged(loadEventInfo.uri.toString());
        }
    }

    /**
     * The callbacks from here on do nothing and use none of their parameters, so their parameter
     * names carry no meaning.
     */
    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes playbackParameters) {

    }

    @Override
    public void onDrmKeysRestored(EventTime eventTime) {

    }

    @Override
    public void onReadingStarted(EventTime eventTime) {

    }

    @Override
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, com.google.android.exoplayer2.PlaybackParameters parameters) {

    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {

    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int audioSessionId) {

    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean shuffleModeEnabled) {

    }

    @Override
    public void onLoadCompleted(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadCanceled(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDecoderInputFormatChanged(EventTime eventTime, int windowIndex, Format format) {

    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onDrmSessionReleased(EventTime eventTime) {

    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, @Nullable Surface surface) {

    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int windowIndex, long mediaTimeMs, long bytesLoaded) {

    }

    @Override
    public void onUpstreamDiscarded(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int droppedFrames) {

    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime) {

    }

    @Override
    public void onDrmKeysLoaded(EventTime eventTime) {

    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean isLoading) {

    }

    @Override
    public void onDecoderInitialized(EventTime eventTime, int windowIndex, String decoder, long initializationDurationMs) {

    }

    @Override
    public void onDrmKeysRemoved(EventTime eventTime) {

    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {

    }

    @Override
    public void onDecoderEnabled(EventTime eventTime, int audioSessionId, DecoderCounters decoderCounters) {

    }

    @Override
    public void onAudioSessionId(EventTime eventTime, int reason) {

    }

    @Override
    public void onSeekStarted(EventTime eventTime) {

    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int windowIndex, long positionMs) {

    }

    @Override
    public void onMediaPeriodReleased(EventTime eventTime) {

    }

    @Override
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {

    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int windowIndex, long mediaTimeMs, long bytesLoaded) {

    }

    @Override
    public void onMediaPeriodCreated(EventTime eventTime) {

    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int windowIndex) {

    }

    @Override
    public void onDecoderDisabled(EventTime eventTime, int windowIndex, DecoderCounters decoderCounters) {

    }

    @Override
    public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {

    }

    @Override
    public void onSeekProcessed(EventTime eventTime) {

    }
}
