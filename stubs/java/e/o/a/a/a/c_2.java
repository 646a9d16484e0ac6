// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): AnalyticsListener (all callbacks default to nothing) and a_2 = EventTime.
package e.o.a.a.a;

import android.view.Surface;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import e.o.a.a.C;
import e.o.a.a.b.j_2;
import e.o.a.a.d.e_2;
import e.o.a.a.k.L;
import e.o.a.a.k_2;
import e.o.a.a.m.l_2;
import java.io.IOException;

public interface c_2 {
    /** EventTime */
    final class a_2 {
        public final long realtimeMs;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public a_2(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    /** onPlayerStateChanged */
    default void a(a_2 t, boolean playWhenReady, int playbackState) {}
    /** onTimelineChanged (reason 0 prepared, 1 reset, 2 dynamic); also onAudioSessionId */
    default void a(a_2 t, int reason) {}
    /** onPositionDiscontinuity (reason 1 = seek) */
    default void c(a_2 t, int reason) {}
    /** onSeekStarted */
    default void d(a_2 t) {}
    /** onSeekProcessed */
    default void g(a_2 t) {}
    /** onPlaybackParametersChanged */
    default void a(a_2 t, C parameters) {}
    /** onRepeatModeChanged; onDroppedVideoFrames */
    default void d(a_2 t, int repeatMode) {}
    /** onShuffleModeChanged; onLoadingChanged */
    default void b(a_2 t, boolean enabled) {}
    /** onLoadingChanged; onShuffleModeChanged */
    default void a(a_2 t, boolean isLoading) {}
    /** onPlayerError */
    default void a(a_2 t, k_2 error) {}
    /** onTracksChanged */
    default void a(a_2 t, TrackGroupArray trackGroups, l_2 trackSelections) {}
    /** onLoadStarted */
    default void c(a_2 t, L.b_2 info, L.c_2 data) {}
    /** onLoadCompleted */
    default void a(a_2 t, L.b_2 info, L.c_2 data) {}
    /** onLoadCanceled */
    default void b(a_2 t, L.b_2 info, L.c_2 data) {}
    /** onLoadError */
    default void a(a_2 t, L.b_2 info, L.c_2 data, IOException error, boolean wasCanceled) {}
    /** onDownstreamFormatChanged */
    default void b(a_2 t, L.c_2 data) {}
    /** onUpstreamDiscarded */
    default void a(a_2 t, L.c_2 data) {}
    /** onMediaPeriodCreated */
    default void c(a_2 t) {}
    /** onMediaPeriodReleased */
    default void b(a_2 t) {}
    /** onReadingStarted */
    default void j(a_2 t) {}
    /** onBandwidthEstimate */
    default void a(a_2 t, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
    /** onAudioUnderrun */
    default void b(a_2 t, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    /** onMetadata */
    default void a(a_2 t, Metadata metadata) {}
    /** onDecoderEnabled */
    default void a(a_2 t, int trackType, e_2 counters) {}
    /** onDecoderDisabled */
    default void b(a_2 t, int trackType, e_2 counters) {}
    /** onDecoderInitialized */
    default void a(a_2 t, int trackType, String decoderName, long initializationDurationMs) {}
    /** onDecoderInputFormatChanged */
    default void a(a_2 t, int trackType, Format format) {}
    /** onAudioSessionId; onTimelineChanged */
    default void b(a_2 t, int value) {}
    /** onAudioAttributesChanged */
    default void a(a_2 t, j_2 audioAttributes) {}
    /** onVolumeChanged */
    default void a(a_2 t, float volume) {}
    /** onDroppedVideoFrames */
    default void a(a_2 t, int droppedFrames, long elapsedMs) {}
    /** onVideoSizeChanged */
    default void a(a_2 t, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    /** onVideoSizeChanged (short form) */
    default void a(a_2 t, int width, int height) {}
    /** onRenderedFirstFrame */
    default void a(a_2 t, Surface surface) {}
    /** onDrmSessionManagerError */
    default void a(a_2 t, Exception error) {}
    /** onSeekProcessed-like no-arg events */
    default void a(a_2 t) {}
    default void e(a_2 t) {}
    default void f(a_2 t) {}
    default void h(a_2 t) {}
    default void i(a_2 t) {}
}
