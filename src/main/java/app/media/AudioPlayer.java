package app.media;

import android.support.annotation.Nullable;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.blankj.utilcode.util.LogUtils;
import e.o.a.a.C;
import e.o.a.a.E;
import e.o.a.a.O;
import e.o.a.a.b.j_2;
import e.o.a.a.k.F;
import e.o.a.a.k.K;
import e.o.a.a.k.s;
import e.o.a.a.k.x;
import e.o.a.a.k_2;
import e.o.a.a.l_2;
import e.o.a.a.m_2;
import e.o.a.a.o.u;
import e.o.a.a.o.w;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地和网络音频播放器
 */
public class AudioPlayer implements e.o.a.a.a.c_2 {

    public O player;
    public Context mContext;
    public boolean repeatEnabled = false;

    public List<ProgressListener2> progressListeners = new ArrayList<>();
    public List<PreparedListener> preparedListeners = new ArrayList<>();
    public List<CompletionListener> completionListeners = new ArrayList<>();
    public List<SeekFinishListener> seekFinishListeners = new ArrayList<>();
    public List<PlaybackParamsListener> playbackParamsListeners = new ArrayList<>();
    public F.c_2 mediaSourceFactory;
    public ProgressHandler progressHandler;

    /**
     * The player and the source factory are built here, because most play and control methods use
     * the fields directly.
     */
    public AudioPlayer(Context context) {
        mContext = context;
        initialize();
    }

    /**
     * 初始化数据源工厂
     */
    private void initDataSourceFactory() {
        // Returns early so that calling initialize() again keeps the existing factory and its
        // shared ReadingCache.
        if (mediaSourceFactory != null) {
            return;
        }
        // 网络请求
        w dataSourceFactory = new w(mContext, e.o.a.a.p.O.K(mContext, "com.example.player"));
        // 文件缓存
        e.o.a.a.o.a.f_2 cacheSourceFactory = new e.o.a.a.o.a.f_2(
                ReadingCache.getInstance().getCache(),  // 读书缓存目录
                dataSourceFactory
        );
        // Every play method builds its sources from this one factory, so local files and URLs both
        // go through the cacheSourceFactory wrapper.
        mediaSourceFactory = new F.c_2(cacheSourceFactory);
    }

    private void initPlayer() {
        // release() sets player to null, so the next call through here builds a new player.
        if (player != null) {
            return;
        }
        u bandwidthMeter = new u();
        e.o.a.a.m.a_2.a_3 trackSelectionFactory =
                new e.o.a.a.m.a_2.a_3(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                trackSelectionFactory);
        player = m_2.a(mContext, trackSelector);
    }

    /**
     * Unlike the raw field, this rebuilds the player after release(). setSpeed, getSpeed,
     * isPlaying and getPosition go through here, so they never see null.
     */
    private l_2 getPlayer() {
        initPlayer();
        return player;
    }

    private void initProgressHandler() {
        // Built again on every prepare so it points at the current player. It holds
        // progressListeners itself, so listeners added later are still notified.
        boolean running = progressHandler != null
                && progressHandler.hasMessages(ProgressHandler.WHAT_UPDATE);
        stopProgressUpdates();
        progressHandler = new ProgressHandler(player, progressListeners);
        if (running) {
            startProgressUpdates();
        }
    }

    /**
     * Returns this for chaining. Repeated calls add nothing, because both steps return early once
     * their field is set.
     */
    public AudioPlayer initialize() {
        initPlayer();
        initDataSourceFactory();
        return this;
    }

    // 播放远程文件
    public void playUrlWhenReady(String url, boolean playWhenReady) {
        Uri uri = Uri.parse(url);
        prepareUri(uri, playWhenReady);
    }

    public void playUrl(String url) {
        Uri uri = Uri.parse(url);
        prepareUri(uri, true);
    }

    // ## 裁剪播放
    public void playUrlClipped(String url, boolean playWhenReady, long position) {
        Uri uri = Uri.parse(url);
        prepareClipped(uri, playWhenReady, position);
    }

    /**
     * Only prepares; playback waits for play() or start(). The list becomes mediaSource, so the
     * re-prepare on completion uses the list.
     */
    public void playUrls(String... urls) {
        // 这里将所有 url 都 concat
        x concatenatingMediaSource =
                new x();
        for (String url : urls) {
            concatenatingMediaSource.b(mediaSourceFactory.e(Uri.parse(url)));
        }
        prepareSource(concatenatingMediaSource, false);
    }

    /**
     * 播放网络列表
     * @param urls url 列表
     * @param speeds 未使用
     * @param playWhenReady 直接播放
     */
    public void playUrlList(
            List<String> urls, List<Float> speeds, boolean playWhenReady) {
        // url concat
        x concatenatingMediaSource =
                new x();
        for (String url : urls) {
            concatenatingMediaSource.b(
                    mediaSourceFactory.e(Uri.parse(url)));
        }
        prepareSource(concatenatingMediaSource, playWhenReady);
    }

    public void playFiles(File... files) {
        // 这里将所有文件都 concat
        x concatenatingMediaSource = new x();
        for (File file : files) {
            concatenatingMediaSource.b(mediaSourceFactory.e(Uri.fromFile(file)));
        }
        prepareSource(concatenatingMediaSource, true);
    }

    /**
     * setSpeed takes an index into this array, not a rate. Index 0 gives 0.8 and index 4 gives 2.
     * Any other index throws ArrayIndexOutOfBoundsException.
     */
    public static Float[] SPEEDS = {0.8f, 1.0f, 1.25f, 1.5f, 2f};
    /**
     * The last source that was prepared. The completion branch (playback state
     * 4) prepares it again.
     */
    public K mediaSource;

    public void playFile(File file) {
        Uri uri = Uri.fromFile(file);
        prepareUri(uri, true);
    }

    public void prepareConcatenated(List<String> list, boolean playWhenReady) {
        x concatenatingMediaSource =
                new x();
        for (String uri : list) {
            concatenatingMediaSource.b(
                    mediaSourceFactory.e(Uri.parse(uri)));
        }
        prepareSource(concatenatingMediaSource, playWhenReady);
    }

    private void prepareUri(Uri uri, boolean playWhenReady) {
        F fileMediaSource = mediaSourceFactory.e(uri);
        this.mediaSource = fileMediaSource;
        prepareSource(fileMediaSource, playWhenReady);
    }

    private void prepareClipped(Uri uri, boolean playWhenReady, long position) {
        F f = mediaSourceFactory.e(uri);
        // mediaSource is overwritten two lines later by the clipped source, so a completion
        // re-prepare uses the clipped version.
        mediaSource = f;
        s clippingMediaSource = new s(
                f, position);
        mediaSource = clippingMediaSource;
        prepareSource(clippingMediaSource, playWhenReady);
    }

    /**
     * Order matters: the source is set, then playWhenReady, then this object is registered, then a
     * new progress handler is built. Any exception is printed and swallowed, so a failure part way
     * leaves the earlier steps applied. Progress updates are not started here unless they were
     * already running; call play() or startProgressUpdates().
     */
    private void prepareSource(K source, boolean playWhenReady) {
        mediaSource = source;
        try {
            player.a(source);
            player.B(playWhenReady);
            player.a(this);
            initProgressHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the requested play state, so toggling while buffering with playback requested pauses.
     */
    public void togglePlayPause() {
        if (getPlayer().Yd()) {
            player.B(false);
        } else {
            player.B(true);
        }
    }

    /**
     * Seconds are converted to milliseconds. With now = 5000 and second = 10, the target is 15000.
     */
    public void seekForward(int second) {
        if (player == null) return;
        long now = player.getCurrentPosition();
        player.seekTo(now + second * 1000);
    }

    /**
     * With now = 20000 and second = 5, the target is 15000.
     */
    public void seekBackward(int second) {
        if (player == null) return;
        long now = player.getCurrentPosition();
        player.seekTo(now - second * 1000);
    }

    public void startProgressUpdates() {
        if (progressHandler == null) {
            return;
        }
        // Each update message schedules the next one, so a second message would double the
        // notification rate. The check keeps a single loop running.
        if (!progressHandler.hasMessages(ProgressHandler.WHAT_UPDATE)) {
            progressHandler.sendEmptyMessage(ProgressHandler.WHAT_UPDATE);
        }
    }

    public void stopProgressUpdates() {
        if (progressHandler == null) {
            return;
        }
        progressHandler.removeMessages(ProgressHandler.WHAT_UPDATE);
    }

    public void setSpeed(int speed) {
        C params = new C(SPEEDS[speed]);
        getPlayer().d(params);
        // 未在播放时保持暂停状态
        if (!isPlaying()) {
            getPlayer().B(false);
        }
    }

    public float getSpeed() {
        return getPlayer()._c().YXa;
    }

    /**
     * False while buffering or idle, even when playback has been requested.
     */
    public boolean isPlaying() {
        // 3: 准备就绪
        return getPlayer().getPlaybackState() == 3 && getPlayer().Yd();
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled;
    }

    public void toggleRepeat() {
        this.setRepeat(!repeatEnabled);
    }

    public void setRepeat(boolean repeat) {
        // When there is no player, repeatEnabled is left unchanged, so isRepeatEnabled() keeps its
        // old value.
        if (player == null) return;
        this.repeatEnabled = repeat;
        // 2: 列表循环，0: 关闭
        player.setRepeatMode(repeat ? 2 : 0);
    }

    public void setAudioEnabled(boolean enabled) {
        if (player != null) {
            player.S(enabled);
        }
    }

    public void playList(List<String> files) {
        prepareConcatenated(files, true);
    }

    /**
     * 播放状态监听
     * @param callback 回调
     */
    public void addProgressListener(ProgressListener2 callback) {
        progressListeners.add(callback);
    }

    public void removeProgressListener(ProgressListener2 callback) {
        progressListeners.remove(callback);
    }

    public void addPreparedListener(AudioPlayer.PreparedListener callback) {
        preparedListeners.add(callback);
    }

    public void removePreparedListener(AudioPlayer.PreparedListener callback) {
        preparedListeners.remove(callback);
    }


    public void addCompletionListener(AudioPlayer.CompletionListener callback) {
        completionListeners.add(callback);
    }

    public void removeCompletionListener(AudioPlayer.CompletionListener callback) {
        completionListeners.remove(callback);
    }

    public void addSeekFinishListener(AudioPlayer.SeekFinishListener callback) {
        seekFinishListeners.add(callback);
    }

    public void removeSeekFinishListener(AudioPlayer.SeekFinishListener callback) {
        seekFinishListeners.remove(callback);
    }

    public void addPlaybackParamsListener(AudioPlayer.PlaybackParamsListener callback) {
        playbackParamsListeners.add(callback);
    }

    public void removePlaybackParamsListener(AudioPlayer.PlaybackParamsListener callback) {
        playbackParamsListeners.remove(callback);
    }

    /**
     * 播放相关函数
     */
    public void pause() {
        // pause() and play() also stop and start progress updates. start() does neither, and it
        // has no null check.
        if (player == null) {
            return;
        }
        player.B(false);
        stopProgressUpdates();
    }

    public void play() {
        if (player == null) {
            return;
        }
        player.B(true);
        startProgressUpdates();
    }

    public void start() {
        player.B(true);
    }

    public long getPosition() {
        return this.getPlayer().Pf();
    }

    /**
     * 播放状态回调类
     */
    public interface ProgressListener2 {
        void onProgress(int currentPosition);
    }

    public interface PreparedListener {
        void onPrepared();
    }

    public interface CompletionListener {
        void onCompletion();
    }

    public interface SeekFinishListener {
        void onFinish();
    }

    public interface PlaybackParamsListener {
        void onPlaybackParams(C playbackParameters);
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper.
     * initProgressHandler must therefore run on a thread that has one.
     */
    public static class ProgressHandler extends Handler {
        public static final int WHAT_UPDATE = 0;
        /**
         * At 400 ms per tick, the same whole second is usually reported two or three times.
         */
        public static final int UPDATE_INTERVAL_MS = 400;
        /**
         * Weak references stop a pending message from keeping the player or the listener list
         * alive.
         */
        public WeakReference<l_2> mPlayer;
        public WeakReference<List<ProgressListener2>> mCallbacks;

        public ProgressHandler(
                l_2 player, List<ProgressListener2> callbacks) {
            mPlayer = new WeakReference<>(player);
            mCallbacks = new WeakReference<>(callbacks);
        }

        private void notifyProgress() {
            if (mCallbacks.get() == null) {
                return;
            }
            LogUtils.e("=====>callback notified");
            for (ProgressListener2 callback : mCallbacks.get()) {
                if (callback == null) {
                    continue;
                }
                // Reports whole seconds. A position of 2750 ms is reported as 2.
                callback.onProgress(
                        (int) mPlayer.get().getCurrentPosition() / 1000
                );
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the loop without rescheduling once the player has been collected.
            if (msg == null || mPlayer.get() == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_UPDATE:
                    notifyProgress();
                    // 再次 delay 自己
                    sendEmptyMessageDelayed(msg.what, UPDATE_INTERVAL_MS);
                    break;
            }
        }
    }

    /**
     * Returns -1 when there is no player, including after release().
     */
    public int getAudioSessionId() {
        if (player == null) {
            return -1;
        }
        return player.qb();
    }

    /**
     * 用完后销毁
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (progressHandler != null) {
            // 解除回调和 handler
            progressHandler.removeMessages(ProgressHandler.WHAT_UPDATE);
            progressHandler.removeMessages(1);
            progressHandler = null;
        }
    }

    /**
     * Takes seconds: 90 seeks to 90000 ms.
     */
    public void seekTo(long second) {
        e.o.a.a.b_2 player = this.player;
        if (player == null) return;
        player.seekTo(second * 1000);
    }

    /**
     * Any path starting with "http" is played as a URL. Everything else is treated as a file path.
     * A missing file is reported to the callback and nothing plays. With no callback, playFile is
     * tried anyway.
     */
    public void playWithCallback(String path, E.d_2 callback) {
        if (callback != null) {
            player.b(callback);
        }
        if (path.startsWith("http")) {
            playUrl(path);
        } else {
            File file = new File(path);
            if (!file.exists() && callback != null) {
                callback.a(
                        k_2.e(
                                new FileNotFoundException("音频文件不存在")
                        )
                );
                return;
            }
            playFile(file);
        }
        player.B(true);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int reason) {
        // Only reason 0 notifies preparedListeners; reasons 1 and 2 only log.
        switch (reason) {
            case 0: {
                LogUtils.e("=====>audio:时间轴改变", "播放媒体改变");
                List<PreparedListener> listeners = preparedListeners;
                if (listeners != null) {
                    for (PreparedListener listener : listeners) {
                        listener.onPrepared();
                    }
                }
                break;
            }
            case 1: {
                LogUtils.e("=====>audio:时间轴改变", "播放器重置");
                break;
            }
            case 2:
                LogUtils.e("=====>audio:时间轴改变", "播放媒体引起的动态更新");
                break;
        }
    }

    @Override
    public void c(e.o.a.a.a.c_2.a_2 eventTime, int reason) {
        switch (reason) {
            case 0: {
                LogUtils.e("=====>audio:播放时间不连续");
                break;
            }
            case 1: {
                LogUtils.e("=====>audio:播放时间不连续", "由 seek 操作引起");
                break;
            }
            case 2: {
                LogUtils.e("=====>audio:播放时间不连续",
                        "自动调整 seek 引起，" +
                                "可能是无法 seek 到指定位置或 seek 的位置允许不精确");
                break;
            }
            case 3: {
                LogUtils.e("=====>audio:播放时间不连续", "插入广告");
                break;
            }
            case 4: {
                LogUtils.e("=====>audio:播放时间不连续", "数据源导致");
                break;
            }
        }
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, boolean isLoading) {
        LogUtils.e("=====>audio:加载状态改变",
                "isLoading=" + isLoading);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                      boolean playWhenReady, int playbackState) {
        // States 1 to 3 only log. State 4 also prepares the source again and notifies the
        // completion listeners.
        switch (playbackState) {
            case 1: {
                LogUtils.e("=====>audio:播放器状态改变",
                        "空闲状态", "playWhenReady=" + playWhenReady);
                break;
            }
            case 2: {
                LogUtils.e("=====>audio:播放器状态改变",
                        "正在缓冲", "playWhenReady=" + playWhenReady);
                break;
            }
            case 3: {
                LogUtils.e("=====>audio:播放器状态改变",
                        "准备就绪，可以立即从当前位置播放",
                        "playWhenReady=" + playWhenReady);
                break;
            }
            case 4: {
                LogUtils.e("=====>audio:播放器状态改变",
                        "播放完成",
                        "playWhenReady=" + playWhenReady);
                // 播放完成后重新准备数据源并暂停
                prepareSource(mediaSource, false);
                for (CompletionListener completionListener : completionListeners) {
                    completionListener.onCompletion();
                }
                break;
            }
        }
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, k_2 error) {
        int type = error.type;
        // Each error type reads its own accessor on error; types other than 0 to 2 are ignored.
        switch (type) {
            case 0: {
                LogUtils.e("=====>audio:播放发生错误",
                        "加载数据发生错误",
                        "error=" + error.DU());
                break;
            }
            case 1: {
                LogUtils.e("=====>audio:播放发生错误",
                        "渲染发生错误",
                        "error=" + error.CU());
                break;
            }
            case 2: {
                LogUtils.e("=====>audio:播放发生错误",
                        "未知错误",
                        "error=" + error.EU());
                break;
            }
        }
    }

    @Override
    public void d(e.o.a.a.a.c_2.a_2 eventTime,
                      int repeatMode) {
        switch (repeatMode) {
            case 0: {
                LogUtils.e("=====>audio:循环模式改变",
                        "关闭");
                break;
            }
            case 1: {
                LogUtils.e("=====>audio:循环模式改变",
                        "单曲循环");
                break;
            }
            case 2: {
                LogUtils.e("=====>audio:循环模式改变",
                        "列表循环");
                break;
            }
        }
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime,
                      boolean shuffleModeEnabled) {
        LogUtils.e("=====>audio:随机模式改变",
                "shuffleModeEnabled=" + shuffleModeEnabled);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                   C playbackParameters) {
        // Every change is passed on, including the one caused by setSpeed.
        LogUtils.e("=====>audio:播放参数改变",
                "playbackParameters=" + playbackParameters);
        List<PlaybackParamsListener> listeners = playbackParamsListeners;
        if (listeners != null) {
            for (PlaybackParamsListener listener : listeners) {
                listener.onPlaybackParams(playbackParameters);
            }
        }
    }

    @Override
    public void c(e.o.a.a.a.c_2.a_2 eventTime) {
        LogUtils.e("=====>audio:媒体周期创建");
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime) {
        LogUtils.e("=====>audio:媒体周期释放");
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime, int audioSessionId) {
        LogUtils.e("=====>audio:取得音频会话 ID",
                "audioSessionId=" + audioSessionId);
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime, int trackType,
                                      e.o.a.a.d.e_2 decoderCounters) {
        LogUtils.e("=====>audio:解码器禁用",
                "trackType=" + trackType,
                "decoderCounters=" + decoderCounters);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int trackType,
                                     e.o.a.a.d.e_2 decoderCounters) {
        LogUtils.e("=====>audio:解码器启用",
                "trackType=" + trackType,
                "decoderCounters=" + decoderCounters);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int trackType, Format format) {
        LogUtils.e("=====>audio:解码器输入格式改变",
                "trackType" + trackType,
                "format=" + format);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                 j_2 audioAttributes) {
        LogUtils.e("=====>audio:音频属性改变",
                "audioAttributes=" + audioAttributes);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, float volume) {
        LogUtils.e("=====>audio:音量改变", "volume=" + volume);
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime, int bufferSize,
                              long bufferSizeMs, long elapsedSinceLastFeedMs) {
        LogUtils.e("=====>audio:onAudioUnderrun",
                "bufferSize=" + bufferSize,
                "bufferSizeMs=" + bufferSizeMs,
                "elapsedSinceLastFeedMs=" + elapsedSinceLastFeedMs);
    }

    @Override
    public void j(e.o.a.a.a.c_2.a_2 eventTime) {
        LogUtils.e("=====>audio:onReadingStarted");
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                  TrackGroupArray trackGroups, e.o.a.a.m.l_2 trackSelections) {
        LogUtils.e("=====>audio:onTracksChanged",
                "trackGroups=" + trackGroups,
                "trackSelections=" + trackSelections);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                    e.o.a.a.k.L.b_2 loadEventInfo,
                                    e.o.a.a.k.L.c_2 mediaLoadData) {
        LogUtils.e("=====>audio:加载完成",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime,
                                    e.o.a.a.k.L.b_2 loadEventInfo, e.o.a.a.k.L.c_2 mediaLoadData) {
        LogUtils.e("=====>audio:加载取消",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                    e.o.a.a.k.L.b_2 loadEventInfo, e.o.a.a.k.L.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
        LogUtils.e("=====>audio:加载出错",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData,
                "error=" + error);
    }

    @Override
    public void c(e.o.a.a.a.c_2.a_2 eventTime,
                                          e.o.a.a.k.L.b_2 loadEventInfo, e.o.a.a.k.L.c_2 mediaLoadData) {
        LogUtils.e("=====>audio:开始加载",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void b(e.o.a.a.a.c_2.a_2 eventTime,
                                    e.o.a.a.k.L.c_2 mediaLoadData) {
        LogUtils.e("=====>audio:下游格式改变",
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                    e.o.a.a.k.L.c_2 mediaLoadData) {
        LogUtils.e("=====>audio:onUpstreamDiscarded",
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                  int totalLoadTimeMs,
                                  long totalBytesLoaded, long bitrateEstimate) {
        LogUtils.e("=====>audio:估算带宽",
                "totalLoadTimeMs=" + totalLoadTimeMs,
                "totalBytesLoaded=" + totalBytesLoaded,
                "bitrateEstimate=" + bitrateEstimate);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, Metadata metadata) {
        StringBuilder meta = new StringBuilder();
        // Entries are appended with no separator between them.
        for (int i = 0; i < metadata.length(); i++) {
            meta.append(metadata.get(i));
        }
        LogUtils.e("=====>audio:取得元数据", meta);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime,
                                     int trackType,
                                     String decoderName, long initializationDurationMs) {
        LogUtils.e("=====>audio:解码器初始化完成",
                "trackType=" + trackType,
                "decoderName=" + decoderName,
                "initializationDurationMs=" + initializationDurationMs);
    }

    @Override
    public void d(e.o.a.a.a.c_2.a_2 eventTime) {
        LogUtils.e("=====>audio:开始 seek");
    }

    @Override
    public void g(e.o.a.a.a.c_2.a_2 eventTime) {
        LogUtils.e("=====>audio:seek 完成");
        // Called for every finished seek, including ones started by seekForward, seekBackward and
        // seekTo.
        List<SeekFinishListener> listeners = seekFinishListeners;
        if (listeners != null) {
            for (SeekFinishListener listener : listeners) {
                listener.onFinish();
            }
        }
    }

    // 以下回调交给默认实现
    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime) {
        e.o.a.a.a.b_2.c(this, eventTime);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int width, int height) {
        e.o.a.a.a.b_2.a(this, eventTime, width, height);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int width, int height,
                  int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        e.o.a.a.a.b_2.a(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, int droppedFrames, long elapsedMs) {
        e.o.a.a.a.b_2.a(this, eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, @Nullable Surface surface) {
        e.o.a.a.a.b_2.a(this, eventTime, surface);
    }

    @Override
    public void a(e.o.a.a.a.c_2.a_2 eventTime, Exception error) {
        e.o.a.a.a.b_2.a(this, eventTime, error);
    }

    @Override
    public void e(e.o.a.a.a.c_2.a_2 eventTime) {
        e.o.a.a.a.b_2.d(this, eventTime);
    }

    @Override
    public void f(e.o.a.a.a.c_2.a_2 eventTime) {
        e.o.a.a.a.b_2.b(this, eventTime);
    }

    @Override
    public void h(e.o.a.a.a.c_2.a_2 eventTime) {
        e.o.a.a.a.b_2.e(this, eventTime);
    }

    @Override
    public void i(e.o.a.a.a.c_2.a_2 eventTime) {
        e.o.a.a.a.b_2.a(this, eventTime);
    }
}
