// Stand-in for ExoPlayer 2.9 (not served): SimpleExoPlayer with no decoding. On the main looper it
// goes through ExoPlayer's states (prepare -> 2 buffering -> 3 ready [-> plays if playWhenReady] -> 4 ended, or loops
// by repeat mode), tells its AnalyticsListeners/EventListeners as the real one does, and keeps a clock-driven position.
// Durations: local files via MediaMetadataRetriever when it knows them, else NOMINAL_DURATION_MS; a missing local
// file gives a source error (type 0, FileNotFoundException), as ExoPlayer does.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer extends BasePlayer implements ExoPlayer {
    /**
     * Every item that is not a local file with a readable duration gets this fixed length, since
     * nothing is actually loaded.
     */
    public static final long NOMINAL_DURATION_MS = 30000;
    static final long PREPARE_DELAY_MS = 50;
    private static final String TAG = "ExoPlayerStub";

    /**
     * Callbacks always run on the main looper, whereas ExoPlayer uses the looper of the thread
     * that created the player.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnalyticsListener> analytics = new ArrayList<>();
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Runnable endTask = this::onWindowEnd;
    private List<Uri> items = new ArrayList<>();
    private long[] durations = new long[0];
    private int state = STATE_IDLE, window, repeatMode, generation;
    private boolean playWhenReady;
    private long basePosition, startedAt;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;

    SimpleExoPlayer(Context context) {}

    private AnalyticsListener.EventTime now() { return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), window, getCurrentPosition()); }

    private boolean running() { return state == STATE_READY && playWhenReady; }

    private void setState(int newState) {
        state = newState;
        AnalyticsListener.EventTime t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onPlayerStateChanged(t, playWhenReady, state);
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, state);
    }

    public void addAnalyticsListener(AnalyticsListener listener) { analytics.add(listener); }

    @Override
    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    @Override
    public void prepare(MediaSource mediaSource) { prepare(mediaSource, true, true); }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        handler.removeCallbacks(endTask);
        final int gen = ++generation;
        items = new ArrayList<>(mediaSource.uris());
        Log.d(TAG, "prepare " + items);
        if (resetPosition) {
            window = 0;
            basePosition = 0;
        }
        setState(STATE_BUFFERING);
        AnalyticsListener.EventTime t = now();
        // Only load-start events are sent, with zero bytes and fixed type codes; ExoPlayer would
        // follow them with load-completed or load-error events.
        for (Uri uri : items) for (AnalyticsListener l : new ArrayList<>(analytics)) l.onLoadStarted(t, new MediaSourceEventListener.LoadEventInfo(uri, 0), new MediaSourceEventListener.MediaLoadData(1, 1));
        // Clipping applies only when the top-level source is the ClippingMediaSource, and then it
        // caps every item; a clip nested inside a ConcatenatingMediaSource is lost because uris()
        // flattens the list.
        final long clipMs = mediaSource instanceof ClippingMediaSource ? ((ClippingMediaSource) mediaSource).durationUs / 1000 : 0;
        handler.postDelayed(() -> {
            if (gen != generation) return;
            durations = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                Uri uri = items.get(i);
                // Only a missing local file fails; any other URI prepares without being fetched,
                // unlike ExoPlayer, which reports network errors.
                if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
                    fail(ExoPlaybackException.createForSource(new FileNotFoundException(uri.getPath())));
                    return;
                }
                durations[i] = durationOf(uri);
                if (clipMs > 0) durations[i] = Math.min(durations[i], clipMs);
            }
            if (items.isEmpty()) return;
            window = Math.min(window, items.size() - 1);
            AnalyticsListener.EventTime t2 = now();
            for (AnalyticsListener l : new ArrayList<>(analytics)) l.onTimelineChanged(t2, 0);
            startClock();
            setState(STATE_READY);
        }, PREPARE_DELAY_MS);
    }

    private static long durationOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(uri.getPath());
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null && Long.parseLong(d) > 0) return Long.parseLong(d);
            } catch (RuntimeException ignored) {
            } finally {
                try { r.release(); } catch (Exception ignored) {}
            }
        }
        return NOMINAL_DURATION_MS;
    }

    private void fail(ExoPlaybackException error) {
        Log.d(TAG, "error " + error.getCause());
        state = STATE_IDLE;
        AnalyticsListener.EventTime t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onPlayerError(t, error);
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerError(error);
        setState(STATE_IDLE);
    }

    private void startClock() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(endTask);
        if (window < durations.length && playWhenReady) {
            // The end of an item is a timer rather than decoded media. Speed scales the wait (a
            // 30000 ms item at speed 2 ends after 15000 ms) and pitch is ignored.
            handler.postDelayed(endTask, (long) Math.max(0, (durations[window] - basePosition) / parameters.speed));
        }
    }

    private void onWindowEnd() {
        if (!running()) return;
        boolean last = window >= durations.length - 1;
        if (repeatMode == REPEAT_MODE_ONE || !last || repeatMode == REPEAT_MODE_ALL) {
            if (repeatMode != REPEAT_MODE_ONE) window = last ? 0 : window + 1;
            basePosition = 0;
            startClock();
            AnalyticsListener.EventTime t = now();
            for (AnalyticsListener l : new ArrayList<>(analytics)) l.onPositionDiscontinuity(t, 0);
        } else {
            basePosition = durations[window];
            setState(STATE_ENDED);
        }
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        basePosition = getCurrentPosition();
        playWhenReady = play;
        if (play) startClock();
        else handler.removeCallbacks(endTask);
        setState(state);
    }

    @Override
    public boolean getPlayWhenReady() { return playWhenReady; }

    @Override
    public int getPlaybackState() { return state; }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
        AnalyticsListener.EventTime t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onRepeatModeChanged(t, mode);
    }

    @Override
    public void seekTo(long positionMs) {
        AnalyticsListener.EventTime t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onSeekStarted(t);
        long max = window < durations.length ? durations[window] : 0;
        basePosition = Math.max(0, max > 0 ? Math.min(positionMs, max) : positionMs);
        if (state == STATE_ENDED) state = STATE_READY;
        startClock();
        t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onPositionDiscontinuity(t, 1);
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onSeekProcessed(t);
    }

    @Override
    public long getCurrentPosition() {
        if (!running()) return basePosition;
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * parameters.speed);
        return window < durations.length ? Math.min(pos, durations[window]) : pos;
    }

    @Override
    public long getDuration() { return window < durations.length ? durations[window] : -9223372036854775807L; }

    @Override
    public long getContentPosition() { return getCurrentPosition(); }

    @Override
    public int getCurrentWindowIndex() { return window; }

    @Override
    public void setPlaybackParameters(PlaybackParameters p) {
        basePosition = getCurrentPosition();
        parameters = p == null ? PlaybackParameters.DEFAULT : p;
        if (running()) startClock();
        AnalyticsListener.EventTime t = now();
        for (AnalyticsListener l : new ArrayList<>(analytics)) l.onPlaybackParametersChanged(t, parameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() { return parameters; }

    /** stand-in for the app's audio switch: logged only */
    public void S(boolean enabled) { Log.d(TAG, "S(" + enabled + ")"); }

    @Override
    public void release() {
        generation++;
        handler.removeCallbacks(endTask);
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        analytics.clear();
        listeners.clear();
    }
}
