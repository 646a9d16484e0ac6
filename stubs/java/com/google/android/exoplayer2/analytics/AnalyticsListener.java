// Stand-in for ExoPlayer 2.9 (not served): AnalyticsListener (all callbacks default to nothing) and its EventTime.
package com.google.android.exoplayer2.analytics;

import android.view.Surface;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.io.IOException;

public interface AnalyticsListener {
    /**
     * EventTime here holds only three fields; ExoPlayer's also carries the timeline, the media
     * period id, the event position and the buffered duration.
     */
    final class EventTime {
        public final long realtimeMs;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}
    /** reason 0 prepared, 1 reset, 2 dynamic */
    default void onTimelineChanged(EventTime eventTime, int reason) {}
    /** reason 0 period transition, 1 seek */
    default void onPositionDiscontinuity(EventTime eventTime, int reason) {}
    default void onSeekStarted(EventTime eventTime) {}
    default void onSeekProcessed(EventTime eventTime) {}
    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {}
    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {}
    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {}
    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {}
    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {}
    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}
    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}
    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {}
    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {}
    default void onMediaPeriodCreated(EventTime eventTime) {}
    default void onMediaPeriodReleased(EventTime eventTime) {}
    default void onReadingStarted(EventTime eventTime) {}
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {}
    default void onMetadata(EventTime eventTime, Metadata metadata) {}
    default void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
    default void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {}
    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {}
    default void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}
    default void onAudioSessionId(EventTime eventTime, int audioSessionId) {}
    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {}
    default void onVolumeChanged(EventTime eventTime, float volume) {}
    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}
    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    default void onRenderedFirstFrame(EventTime eventTime, Surface surface) {}
    default void onDrmSessionAcquired(EventTime eventTime) {}
    default void onDrmKeysLoaded(EventTime eventTime) {}
    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {}
    default void onDrmKeysRestored(EventTime eventTime) {}
    default void onDrmKeysRemoved(EventTime eventTime) {}
    default void onDrmSessionReleased(EventTime eventTime) {}
}
