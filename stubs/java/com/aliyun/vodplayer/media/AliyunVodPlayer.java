// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): a player with no decoder that goes through the
// real player's states on the main looper (prepareAsync -> onLoadStart/onLoadEnd/onPrepared [-> start if autoPlay] ->
// onFirstFrameStart), keeps a position from the clock over a nominal duration, and loops or completes at the end.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import com.alivc.player.AliyunErrorCode;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    /** Nominal length of every media, since nothing is decoded. */
    public static final int STUB_DURATION_MS = 15000;
    static final int PREPARE_DELAY_MS = 50;
    private static final String TAG = "AliyunVodPlayerStub";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private AliyunMediaInfo mediaInfo;
    private boolean autoPlay, circlePlay, logEnabled = true;
    private long basePosition, startedAt;
    private int generation;
    private OnPreparedListener preparedListener;
    private OnFirstFrameStartListener firstFrameListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnTimeExpiredErrorListener timeExpiredListener;
    private OnLoadingListener loadingListener;

    public AliyunVodPlayer(Context context) {}

    private void log(String msg) { if (logEnabled) Log.d(TAG, this + " " + msg); }

    @Override public void prepareAsync(AliyunLocalSource s) { prepare(s == null ? null : s.getSource(), s == null ? null : s.getTitle(), s == null ? null : s.getCoverPath()); }
    @Override public void prepareAsync(AliyunVidSts s) { prepare(s == null ? null : s.getVid(), s == null ? null : s.getTitle(), null); }
    @Override public void prepareAsync(AliyunVidSource s) { prepare(s == null ? null : s.getVid(), s == null ? null : s.getTitle(), null); }
    @Override public void prepareAsync(AliyunPlayAuth s) { prepare(s == null ? null : s.getVideoId(), s == null ? null : s.getTitle(), null); }

    private void prepare(final String id, String title, String cover) {
        log("prepareAsync " + id);
        final int gen = ++generation;
        mediaInfo = new AliyunMediaInfo(id, title, cover, STUB_DURATION_MS);
        basePosition = 0;
        if (loadingListener != null) loadingListener.onLoadStart();
        handler.postDelayed(() -> {
            if (gen != generation) return;
            if (loadingListener != null) loadingListener.onLoadEnd();
            if (TextUtils.isEmpty(id)) {
                state = PlayerState.Error;
                AliyunErrorCode e = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE;
                if (errorListener != null) errorListener.onError(e.getCode(), 0, e.getDescription());
                return;
            }
            state = PlayerState.Prepared;
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay && state == PlayerState.Prepared) start();
        }, PREPARE_DELAY_MS);
    }

    private void run() {
        startedAt = SystemClock.uptimeMillis();
        state = PlayerState.Started;
        final int gen = ++generation;
        handler.post(() -> { if (gen == generation && firstFrameListener != null) firstFrameListener.onFirstFrameStart(); });
        if (!circlePlay) {
            handler.postDelayed(() -> {
                if (gen != generation) return;
                basePosition = STUB_DURATION_MS;
                state = PlayerState.Completed;
            }, STUB_DURATION_MS - basePosition);
        }
    }

    @Override public void start() {
        log("start in " + state);
        if (state == PlayerState.Prepared || state == PlayerState.Paused || state == PlayerState.Completed) {
            if (state == PlayerState.Completed) basePosition = 0;
            run();
        }
    }

    @Override public void pause() {
        log("pause in " + state);
        if (state == PlayerState.Started) {
            basePosition = getCurrentPosition();
            generation++;
            state = PlayerState.Paused;
        }
    }

    @Override public void resume() {
        log("resume in " + state);
        if (state == PlayerState.Paused) run();
    }

    @Override public void stop() {
        log("stop in " + state);
        generation++;
        if (state != PlayerState.Idle && state != PlayerState.Released) state = PlayerState.Stopped;
        basePosition = 0;
    }

    @Override public void reset() {
        generation++;
        state = PlayerState.Idle;
        basePosition = 0;
        mediaInfo = null;
    }

    @Override public void replay() {
        log("replay");
        if (mediaInfo == null) return;
        generation++;
        basePosition = 0;
        state = PlayerState.Prepared;
        run();
    }

    @Override public void release() {
        log("release");
        generation++;
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Released;
    }

    @Override public boolean isPlaying() { return state == PlayerState.Started; }

    @Override public long getCurrentPosition() {
        if (state != PlayerState.Started) return basePosition;
        long pos = basePosition + SystemClock.uptimeMillis() - startedAt;
        return circlePlay ? pos % STUB_DURATION_MS : Math.min(pos, STUB_DURATION_MS);
    }

    @Override public PlayerState getPlayerState() { return state; }

    @Override public AliyunMediaInfo getMediaInfo() { return mediaInfo; }

    /**
     * Only logs: nothing is drawn, whereas the real player renders video onto the surface.
     */
    @Override public void setSurface(Surface surface) { log("setSurface " + surface); }

    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    @Override public void setCirclePlay(boolean circlePlay) { this.circlePlay = circlePlay; }

    /**
     * Only logs; no cache is written, unlike the real player, which caches played media under
     * saveDir.
     */
    @Override public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        log("setPlayingCache " + enable + " " + saveDir);
    }

    @Override public void disableNativeLog() { logEnabled = false; }

    /**
     * Ignored here, while the real player sends this referer with its media requests.
     */
    @Override public void setReferer(String referer) {}

    /**
     * Ignored, as no frames exist here; the real player applies the mode to its video output.
     */
    @Override public void setVideoScalingMode(VideoScalingMode mode) {}

    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    @Override public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) { firstFrameListener = l; }

    /**
     * Stored but never called in this stub, unlike the real player, which reports info events
     * through it.
     */
    @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    /**
     * Stored but never called here, whereas the real player calls it when its play credentials
     * expire.
     */
    @Override public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener l) { timeExpiredListener = l; }

    @Override public void setOnLoadingListener(OnLoadingListener l) { loadingListener = l; }
}
