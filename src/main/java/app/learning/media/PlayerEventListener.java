package app.learning.media;

import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import e.o.a.a.a.c_2;
import e.o.a.a.b.j_2;
import e.o.a.a.d.e_2;
import e.o.a.a.k.L;
import e.o.a.a.k_2;
import e.o.a.a.m.l_2;

import java.io.IOException;

/**
 * Passes player callbacks on to the controller's PlayerListener. Only the error, state and one
 * load callback act. Every other override is empty.
 */
public class PlayerEventListener implements c_2 {
    private final VideoPlayerController controller;

    public PlayerEventListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void a(a_2 eventTime, L.b_2 loadEventInfo, L.c_2 mediaLoadData, IOException error, boolean wasCanceled) {

    }

    @Override
    public void a(a_2 eventTime, k_2 error) {
        // Saved state is reset or saved before the listener null check, so it changes even when no
        // listener is set.
        if (VideoPlayerController.isRendererError(error)) {
            VideoPlayerController.resetState(controller);
        } else {
            VideoPlayerController.saveStateOf(controller);
        }
        if (VideoPlayerController.getListener(controller) == null) {
            return;
        }
        // Only types 0, 1 and 2 are forwarded, each as the same number. Any other type is dropped.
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
    public void a(a_2 eventTime, boolean playWhenReady, int state) {
        // State 2 maps to onBuffering, 3 to onPrepared and 4 to onPlayCompleted. Other states and
        // playWhenReady are ignored.
        switch (state) {
            case 2:
                if (VideoPlayerController.getListener(controller) != null) {
                    VideoPlayerController.getListener(controller).onBuffering();
                }
                break;
            case 3:
                if (VideoPlayerController.getListener(controller) != null) {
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
    public void c(a_2 eventTime, L.b_2 loadEventInfo, L.c_2 mediaLoadData) {
        // toString is called on loadEventInfo.uri, so that uri must not be null while a listener
        // is set.
        if (VideoPlayerController.getListener(controller) != null) {
            VideoPlayerController.getListener(controller).onSourceChanged(loadEventInfo.uri.toString());
        }
    }

    @Override
    public void a(a_2 eventTime, j_2 playbackParameters) {

    }

    @Override
    public void a(a_2 eventTime) {

    }

    @Override
    public void j(a_2 eventTime) {

    }

    @Override
    public void a(a_2 eventTime, TrackGroupArray trackGroups, l_2 trackSelections) {

    }

    @Override
    public void a(a_2 eventTime, e.o.a.a.C parameters) {

    }

    @Override
    public void a(a_2 eventTime, float volume) {

    }

    @Override
    public void a(a_2 eventTime, int audioSessionId) {

    }

    @Override
    public void a(a_2 eventTime, boolean shuffleModeEnabled) {

    }

    @Override
    public void a(a_2 eventTime, L.b_2 loadEventInfo, L.c_2 mediaLoadData) {

    }

    @Override
    public void b(a_2 eventTime, L.b_2 loadEventInfo, L.c_2 mediaLoadData) {

    }

    @Override
    public void a(a_2 eventTime, int windowIndex, Format format) {

    }

    @Override
    public void a(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void h(a_2 eventTime) {

    }

    @Override
    public void a(a_2 eventTime, @Nullable Surface surface) {

    }

    @Override
    public void a(a_2 eventTime, int windowIndex, long mediaTimeMs, long bytesLoaded) {

    }

    @Override
    public void a(a_2 eventTime, L.c_2 mediaLoadData) {

    }

    @Override
    public void b(a_2 eventTime, L.c_2 mediaLoadData) {

    }

    @Override
    public void d(a_2 eventTime, int droppedFrames) {

    }

    @Override
    public void i(a_2 eventTime) {

    }

    @Override
    public void f(a_2 eventTime) {

    }

    @Override
    public void b(a_2 eventTime, boolean isLoading) {

    }

    @Override
    public void a(a_2 eventTime, int windowIndex, String decoder, long initializationDurationMs) {

    }

    @Override
    public void e(a_2 eventTime) {

    }

    @Override
    public void a(a_2 eventTime, Metadata metadata) {

    }

    @Override
    public void a(a_2 eventTime, int audioSessionId, e_2 decoderCounters) {

    }

    @Override
    public void b(a_2 eventTime, int reason) {

    }

    @Override
    public void d(a_2 eventTime) {

    }

    @Override
    public void a(a_2 eventTime, int windowIndex, long positionMs) {

    }

    @Override
    public void b(a_2 eventTime) {

    }

    @Override
    public void a(a_2 eventTime, Exception error) {

    }

    @Override
    public void b(a_2 eventTime, int windowIndex, long mediaTimeMs, long bytesLoaded) {

    }

    @Override
    public void c(a_2 eventTime) {

    }

    @Override
    public void c(a_2 eventTime, int windowIndex) {

    }

    @Override
    public void b(a_2 eventTime, int windowIndex, e_2 decoderCounters) {

    }

    @Override
    public void a(a_2 eventTime, int width, int height) {

    }

    @Override
    public void g(a_2 eventTime) {

    }
}
