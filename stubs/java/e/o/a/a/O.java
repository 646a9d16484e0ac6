// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): SimpleExoPlayer with no decoding. On the main looper it
// goes through ExoPlayer's states (prepare -> 2 buffering -> 3 ready [-> plays if playWhenReady] -> 4 ended, or loops
// by repeat mode), tells its AnalyticsListeners/EventListeners as the real one does, and keeps a clock-driven position.
// Durations: local files via MediaMetadataRetriever when it knows them, else NOMINAL_DURATION_MS; a missing local
// file gives a source error (type 0, FileNotFoundException), as ExoPlayer does.
package e.o.a.a;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import e.o.a.a.a.c_2;
import e.o.a.a.k.K;
import e.o.a.a.k.L;
import e.o.a.a.k.s;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class O extends b_2 implements l_2 {
    public static final long NOMINAL_DURATION_MS = 30000;
    static final long PREPARE_DELAY_MS = 50;
    private static final String TAG = "ExoPlayerStub";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<c_2> analytics = new ArrayList<>();
    private final List<E.d_2> listeners = new ArrayList<>();
    private final Runnable endTask = this::onWindowEnd;
    private List<Uri> items = new ArrayList<>();
    private long[] durations = new long[0];
    private int state = STATE_IDLE, window, repeatMode, generation;
    private boolean playWhenReady;
    private long basePosition, startedAt;
    private C parameters = C.DEFAULT;

    O(Context context) {}

    private c_2.a_2 now() { return new c_2.a_2(SystemClock.elapsedRealtime(), window, getCurrentPosition()); }

    private boolean running() { return state == STATE_READY && playWhenReady; }

    private void setState(int newState) {
        state = newState;
        c_2.a_2 t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.a(t, playWhenReady, state);
        for (E.d_2 l : new ArrayList<>(listeners)) l.a(playWhenReady, state);
    }

    /** addAnalyticsListener */
    public void a(c_2 listener) { analytics.add(listener); }

    @Override
    public void b(E.d_2 listener) { listeners.add(listener); }

    @Override
    public void a(K source) { a(source, true, true); }

    @Override
    public void a(K source, boolean resetPosition, boolean resetState) {
        handler.removeCallbacks(endTask);
        final int gen = ++generation;
        items = new ArrayList<>(source.uris());
        Log.d(TAG, "prepare " + items);
        if (resetPosition) {
            window = 0;
            basePosition = 0;
        }
        setState(STATE_BUFFERING);
        c_2.a_2 t = now();
        for (Uri uri : items) for (c_2 l : new ArrayList<>(analytics)) l.c(t, new L.b_2(uri, 0), new L.c_2(1, 1));
        final long clipMs = source instanceof s ? ((s) source).durationUs / 1000 : 0;
        handler.postDelayed(() -> {
            if (gen != generation) return;
            durations = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                Uri uri = items.get(i);
                if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
                    fail(k_2.e(new FileNotFoundException(uri.getPath())));
                    return;
                }
                durations[i] = durationOf(uri);
                if (clipMs > 0) durations[i] = Math.min(durations[i], clipMs);
            }
            if (items.isEmpty()) return;
            window = Math.min(window, items.size() - 1);
            c_2.a_2 t2 = now();
            for (c_2 l : new ArrayList<>(analytics)) l.a(t2, 0);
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

    private void fail(k_2 error) {
        Log.d(TAG, "error " + error.getCause());
        state = STATE_IDLE;
        c_2.a_2 t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.a(t, error);
        for (E.d_2 l : new ArrayList<>(listeners)) l.a(error);
        setState(STATE_IDLE);
    }

    private void startClock() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(endTask);
        if (window < durations.length && playWhenReady) {
            handler.postDelayed(endTask, (long) Math.max(0, (durations[window] - basePosition) / parameters.YXa));
        }
    }

    private void onWindowEnd() {
        if (!running()) return;
        boolean last = window >= durations.length - 1;
        if (repeatMode == REPEAT_MODE_ONE || !last || repeatMode == REPEAT_MODE_ALL) {
            if (repeatMode != REPEAT_MODE_ONE) window = last ? 0 : window + 1;
            basePosition = 0;
            startClock();
            c_2.a_2 t = now();
            for (c_2 l : new ArrayList<>(analytics)) l.c(t, 0);
        } else {
            basePosition = durations[window];
            setState(STATE_ENDED);
        }
    }

    @Override
    public void B(boolean play) {
        if (play == playWhenReady) return;
        basePosition = getCurrentPosition();
        playWhenReady = play;
        if (play) startClock();
        else handler.removeCallbacks(endTask);
        setState(state);
    }

    @Override
    public boolean Yd() { return playWhenReady; }

    @Override
    public int getPlaybackState() { return state; }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
        c_2.a_2 t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.d(t, mode);
    }

    @Override
    public void seekTo(long positionMs) {
        c_2.a_2 t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.d(t);
        long max = window < durations.length ? durations[window] : 0;
        basePosition = Math.max(0, max > 0 ? Math.min(positionMs, max) : positionMs);
        if (state == STATE_ENDED) state = STATE_READY;
        startClock();
        t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.c(t, 1);
        for (c_2 l : new ArrayList<>(analytics)) l.g(t);
    }

    @Override
    public long getCurrentPosition() {
        if (!running()) return basePosition;
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * parameters.YXa);
        return window < durations.length ? Math.min(pos, durations[window]) : pos;
    }

    @Override
    public long getDuration() { return window < durations.length ? durations[window] : -9223372036854775807L; }

    @Override
    public long Pf() { return getCurrentPosition(); }

    @Override
    public int qb() { return window; }

    @Override
    public void d(C p) {
        basePosition = getCurrentPosition();
        parameters = p == null ? C.DEFAULT : p;
        if (running()) startClock();
        c_2.a_2 t = now();
        for (c_2 l : new ArrayList<>(analytics)) l.a(t, parameters);
    }

    @Override
    public C _c() { return parameters; }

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
