/*
 * Plays local files and network URLs through one ExoPlayer, either singly, clipped or joined into
 * a list, and network reads go through the shared disk cache from ReadingCache. Each loading
 * method builds a MediaSource and passes it to prepareSource. prepareSource stores the source in
 * mediaSource, prepares the player, registers this object for analytics events and rebuilds the
 * ProgressHandler. Most analytics callbacks only log. Preparation, finished seeks, parameter
 * changes and end of playback are forwarded to the registered listener lists, and at the end the
 * stored source is prepared again, paused. While started, the ProgressHandler runs a
 * self-repeating message loop that reports the position in seconds every 400 ms.
 */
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
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地和网络音频播放器
 */
public class AudioPlayer implements com.google.android.exoplayer2.analytics.AnalyticsListener {

    /**
     * Created lazily by initPlayer and set to null by release(). Methods that null-check this
     * field return early after release, while anything going through getPlayer() builds a new
     * instance.
     */
    public SimpleExoPlayer player;
    public Context mContext;
    /**
     * Mirrors the value last passed to setRepeat while a player existed. toggleRepeat flips this
     * flag rather than reading the player's mode.
     */
    public boolean repeatEnabled = false;

    /**
     * The ProgressHandler holds this same list through a weak reference, so adding or removing a
     * listener takes effect on the next tick without rebuilding the handler.
     */
    public List<ProgressListener2> progressListeners = new ArrayList<>();
    public List<PreparedListener> preparedListeners = new ArrayList<>();
    public List<CompletionListener> completionListeners = new ArrayList<>();
    public List<SeekFinishListener> seekFinishListeners = new ArrayList<>();
    public List<PlaybackParamsListener> playbackParamsListeners = new ArrayList<>();
    /**
     * Built once by initDataSourceFactory, which the constructor runs. Every source the play
     * methods create reads through the cache-backed data source.
     */
    public ExtractorMediaSource.Factory mediaSourceFactory;
    /**
     * Replaced on every prepareSource. Whether it has a WHAT_UPDATE message queued is how the code
     * tells if progress updates are running.
     */
    public ProgressHandler progressHandler;

    /**
     * Builds the player and the cache-backed source factory at once, so the play methods can use
     * both fields directly.
     */
    public AudioPlayer(Context context) {
        mContext = context;
        initialize();
    }

    /**
     * 初始化数据源工厂
     */
    private void initDataSourceFactory() {
        // Returning early keeps the factory, and with it the binding to the cache, built only once
        // however often initialize() is called.
        if (mediaSourceFactory != null) {
            return;
        }
        // 网络请求
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, com.google.android.exoplayer2.util.Util.getUserAgent(mContext, "com.example.player"));
        // 文件缓存
        com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory cacheSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(
                ReadingCache.getInstance().getCache(),  // 读书缓存目录
                dataSourceFactory
        );
        // Network data is wrapped by the cache data source, so later reads of the same URL can be
        // served from the reading cache folder instead of the network.
        mediaSourceFactory = new ExtractorMediaSource.Factory(cacheSourceFactory);
    }

    /**
     * Adaptive track selection is driven by a bandwidth meter. The guard at the start keeps one
     * player per AudioPlayer until release() clears the field.
     */
    private void initPlayer() {
        if (player != null) {
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                trackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
    }

    /**
     * Lazy accessor: unlike reading the field, it creates a fresh, unprepared player after
     * release(). That is why togglePlayPause, setSpeed, isPlaying and getPosition never get null
     * from it.
     */
    private ExoPlayer getPlayer() {
        initPlayer();
        return player;
    }

    /**
     * Rebuilds the handler for the current player and carries the running state over. If the old
     * handler had an update queued, that message is removed and the loop restarts on the new
     * handler, so there is never a second loop and an active loop is not lost.
     */
    private void initProgressHandler() {
        boolean running = progressHandler != null
                && progressHandler.hasMessages(ProgressHandler.WHAT_UPDATE);
        stopProgressUpdates();
        progressHandler = new ProgressHandler(player, progressListeners);
        if (running) {
            startProgressUpdates();
        }
    }

    /**
     * Both steps return early when already done, so a second call only recreates the player that
     * release() cleared. Returns this for chaining.
     */
    public AudioPlayer initialize() {
        initPlayer();
        initDataSourceFactory();
        return this;
    }

    // 播放远程文件
    public void playUrlWhenReady(String url, boolean playWhenReady) {
        // Same as playUrl, but the caller can start paused; playback then begins with play() or
        // start().
        Uri uri = Uri.parse(url);
        prepareUri(uri, playWhenReady);
    }

    public void playUrl(String url) {
        Uri uri = Uri.parse(url);
        prepareUri(uri, true);
    }

    // ## 裁剪播放
    public void playUrlClipped(String url, boolean playWhenReady, long position) {
        // The URL is parsed as-is; the clip is applied in prepareClipped.
        Uri uri = Uri.parse(url);
        prepareClipped(uri, playWhenReady, position);
    }

    /**
     * Only prepares; playback waits for play() or start(). The list becomes mediaSource, so the
     * re-prepare on completion uses the list.
     */
    public void playUrls(String... urls) {
        // 这里将所有 url 都 concat
        ConcatenatingMediaSource concatenatingMediaSource =
                new ConcatenatingMediaSource();
        // Each URL becomes one child of the concatenation, in argument order. Passing no URLs
        // prepares an empty list.
        for (String url : urls) {
            concatenatingMediaSource.addMediaSource(mediaSourceFactory.createMediaSource(Uri.parse(url)));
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
        ConcatenatingMediaSource concatenatingMediaSource =
                new ConcatenatingMediaSource();
        // URLs are added in list order, so the position in the list matches the item index during
        // playback. Whether playback starts at once is left to playWhenReady.
        for (String url : urls) {
            concatenatingMediaSource.addMediaSource(
                    mediaSourceFactory.createMediaSource(Uri.parse(url)));
        }
        prepareSource(concatenatingMediaSource, playWhenReady);
    }

    /**
     * Unlike playUrls, the joined files start playing as soon as they are ready.
     */
    public void playFiles(File... files) {
        // 这里将所有文件都 concat
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
        for (File file : files) {
            concatenatingMediaSource.addMediaSource(mediaSourceFactory.createMediaSource(Uri.fromFile(file)));
        }
        prepareSource(concatenatingMediaSource, true);
    }

    /**
     * Indexed by setSpeed, where index 1 is normal speed. Valid indices are 0 to 4; any other
     * index throws ArrayIndexOutOfBoundsException before the player is touched.
     */
    public static Float[] SPEEDS = {0.8f, 1.0f, 1.25f, 1.5f, 2f};
    /**
     * The last source that was prepared. The completion branch (playback state
     * 4) prepares it again.
     */
    public MediaSource mediaSource;

    /**
     * Uri.fromFile gives a file URI, which the extractor source reads through the same cache data
     * source chain as network URLs. Playback starts at once.
     */
    public void playFile(File file) {
        Uri uri = Uri.fromFile(file);
        prepareUri(uri, true);
    }

    /**
     * Used by playList. Entries are parsed with Uri.parse and joined in list order.
     */
    public void prepareConcatenated(List<String> list, boolean playWhenReady) {
        ConcatenatingMediaSource concatenatingMediaSource =
                new ConcatenatingMediaSource();
        for (String uri : list) {
            concatenatingMediaSource.addMediaSource(
                    mediaSourceFactory.createMediaSource(Uri.parse(uri)));
        }
        prepareSource(concatenatingMediaSource, playWhenReady);
    }

    /**
     * Single-source path shared by playUrl, playUrlWhenReady and playFile.
     */
    private void prepareUri(Uri uri, boolean playWhenReady) {
        ExtractorMediaSource fileMediaSource = mediaSourceFactory.createMediaSource(uri);
        this.mediaSource = fileMediaSource;
        prepareSource(fileMediaSource, playWhenReady);
    }

    private void prepareClipped(Uri uri, boolean playWhenReady, long position) {
        ExtractorMediaSource f = mediaSourceFactory.createMediaSource(uri);
        mediaSource = f;
        // The two-argument ClippingMediaSource reads position as a duration in microseconds from
        // the start. For example, 30_000_000 plays only the first 30 seconds, and that clipped
        // source is what completion re-prepares.
        ClippingMediaSource clippingMediaSource = new ClippingMediaSource(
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
    private void prepareSource(MediaSource source, boolean playWhenReady) {
        // Set before the try block, so the completion branch can re-prepare this source even if a
        // later step throws.
        mediaSource = source;
        try {
            // A new prepare replaces whatever the player had loaded.
            player.prepare(source);
            player.setPlayWhenReady(playWhenReady);
            player.addAnalyticsListener(this);
            // Rebuilt after prepare so the new handler captures the current player field.
            initProgressHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the requested play state, so toggling while buffering with playback requested pauses.
     */
    public void togglePlayPause() {
        // Going through getPlayer() means a toggle after release() acts on a fresh, unprepared
        // player.
        if (getPlayer().getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else {
            player.setPlayWhenReady(true);
        }
    }

    public void seekForward(int second) {
        if (player == null) return;
        // Offsets are whole seconds converted to milliseconds: at 42,000 ms, seekForward(15) seeks
        // to 57,000.
        long now = player.getCurrentPosition();
        player.seekTo(now + second * 1000);
    }

    public void seekBackward(int second) {
        if (player == null) return;
        long now = player.getCurrentPosition();
        // At 5,000 ms, seekBackward(10) requests -5,000; the value is handed to the player without
        // clamping.
        player.seekTo(now - second * 1000);
    }

    /**
     * Posting only when no update is queued keeps a single self-repeating loop. A second post
     * would add a second chain and double the tick rate.
     */
    public void startProgressUpdates() {
        if (progressHandler == null) {
            return;
        }
        if (!progressHandler.hasMessages(ProgressHandler.WHAT_UPDATE)) {
            progressHandler.sendEmptyMessage(ProgressHandler.WHAT_UPDATE);
        }
    }

    /**
     * Removing the queued message ends the loop, because the handler only reschedules itself from
     * inside handleMessage.
     */
    public void stopProgressUpdates() {
        if (progressHandler == null) {
            return;
        }
        progressHandler.removeMessages(ProgressHandler.WHAT_UPDATE);
    }

    /**
     * speed is an index into SPEEDS, not a rate: setSpeed(3) applies 1.5x.
     */
    public void setSpeed(int speed) {
        PlaybackParameters params = new PlaybackParameters(SPEEDS[speed]);
        getPlayer().setPlaybackParameters(params);
        // 未在播放时保持暂停状态
        if (!isPlaying()) {
            getPlayer().setPlayWhenReady(false);
        }
    }

    /**
     * Reads the rate back from the player, so it returns the float rate (1.0 on a fresh player),
     * not a SPEEDS index.
     */
    public float getSpeed() {
        return getPlayer().getPlaybackParameters().speed;
    }

    /**
     * Buffering with playback requested (state 2) counts as not playing. So does ready with
     * playback not requested.
     */
    public boolean isPlaying() {
        // 3: 准备就绪
        return getPlayer().getPlaybackState() == 3 && getPlayer().getPlayWhenReady();
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled;
    }

    /**
     * Flips the cached flag, so the result depends on repeatEnabled matching the player's current
     * mode.
     */
    public void toggleRepeat() {
        this.setRepeat(!repeatEnabled);
    }

    /**
     * Does nothing when there is no player, and then repeatEnabled stays unchanged too.
     */
    public void setRepeat(boolean repeat) {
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

    /**
     * Starts playing at once. It behaves like playUrlList without the unused speeds argument.
     */
    public void playList(List<String> files) {
        prepareConcatenated(files, true);
    }

    /**
     * 播放状态监听
     * @param callback 回调
     */
    public void addProgressListener(ProgressListener2 callback) {
        // Listeners are kept in a plain ArrayList: adding the same one twice makes it fire twice,
        // and remove drops one occurrence.
        progressListeners.add(callback);
    }

    public void removeProgressListener(ProgressListener2 callback) {
        progressListeners.remove(callback);
    }

    /**
     * Fired from onTimelineChanged with reason 0, once per such timeline event.
     */
    public void addPreparedListener(AudioPlayer.PreparedListener callback) {
        preparedListeners.add(callback);
    }

    public void removePreparedListener(AudioPlayer.PreparedListener callback) {
        preparedListeners.remove(callback);
    }


    /**
     * Fired at end of playback, after the stored source has already been prepared again in the
     * paused state.
     */
    public void addCompletionListener(AudioPlayer.CompletionListener callback) {
        completionListeners.add(callback);
    }

    public void removeCompletionListener(AudioPlayer.CompletionListener callback) {
        completionListeners.remove(callback);
    }

    /**
     * Fired on every onSeekProcessed, including seeks from seekTo, seekForward and seekBackward.
     */
    public void addSeekFinishListener(AudioPlayer.SeekFinishListener callback) {
        seekFinishListeners.add(callback);
    }

    public void removeSeekFinishListener(AudioPlayer.SeekFinishListener callback) {
        seekFinishListeners.remove(callback);
    }

    /**
     * Fired on every playback parameter change, for example after setSpeed.
     */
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
        // Also stops the progress loop, so listeners get no ticks while paused.
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        stopProgressUpdates();
    }

    /**
     * Restarts the progress loop. Paired with pause(), this keeps ticks in step with playback.
     */
    public void play() {
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(true);
        startProgressUpdates();
    }

    /**
     * Unlike play(), this leaves the progress loop as it is, so ticks only flow if they were
     * already running.
     */
    public void start() {
        player.setPlayWhenReady(true);
    }

    /**
     * Returns milliseconds within the current item, while progress listeners receive whole
     * seconds.
     */
    public long getPosition() {
        return this.getPlayer().getContentPosition();
    }

    /**
     * 播放状态回调类
     */
    public interface ProgressListener2 {
        /**
         * currentPosition is in whole seconds, truncated from the player's milliseconds.
         */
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
        void onPlaybackParams(PlaybackParameters playbackParameters);
    }

    /**
     * Self-rescheduling Handler loop. It holds the player and the listener list through weak
     * references, so a queued message does not keep either reachable, and the loop stops once the
     * player reference is cleared.
     */
    public static class ProgressHandler extends Handler {
        public static final int WHAT_UPDATE = 0;
        /**
         * 400 ms between ticks, so listeners usually receive the same whole second two or three
         * times.
         */
        public static final int UPDATE_INTERVAL_MS = 400;
        public WeakReference<ExoPlayer> mPlayer;
        public WeakReference<List<ProgressListener2>> mCallbacks;

        public ProgressHandler(
                ExoPlayer player, List<ProgressListener2> callbacks) {
            mPlayer = new WeakReference<>(player);
            mCallbacks = new WeakReference<>(callbacks);
        }

        /**
         * If the list has been collected the tick is skipped, but handleMessage still reschedules
         * the loop.
         */
        private void notifyProgress() {
            if (mCallbacks.get() == null) {
                return;
            }
            LogUtils.e("=====>callback notified");
            for (ProgressListener2 callback : mCallbacks.get()) {
                if (callback == null) {
                    continue;
                }
                // The cast applies before the division: 12,345 ms becomes the int 12,345, then 12
                // seconds.
                callback.onProgress(
                        (int) mPlayer.get().getCurrentPosition() / 1000
                );
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the weak player reference is cleared the message is not sent again, which ends
            // the loop.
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

    public int getAudioSessionId() {
        if (player == null) {
            return -1;
        }
        return player.getCurrentWindowIndex();
    }

    /**
     * 用完后销毁
     */
    public void release() {
        // Setting the field to null turns the null-checking methods into no-ops. mediaSource, the
        // source factory and the listener lists are kept.
        if (player != null) {
            player.release();
            player = null;
        }
        if (progressHandler != null) {
            // 解除回调和 handler
            progressHandler.removeMessages(ProgressHandler.WHAT_UPDATE);
            progressHandler.removeMessages(1);
            // Without a handler, startProgressUpdates does nothing until the next prepareSource
            // creates a new one.
            progressHandler = null;
        }
    }

    /**
     * The argument is in seconds: seekTo(90) seeks to 90,000 ms.
     */
    public void seekTo(long second) {
        com.google.android.exoplayer2.BasePlayer player = this.player;
        if (player == null) return;
        player.seekTo(second * 1000);
    }

    /**
     * The callback is added to the player before loading, so it also receives events from this
     * prepare. A path starting with http is treated as a URL and anything else as a file path. If
     * the file is missing and a callback is given, the error is reported to that callback and
     * nothing is prepared. Without a callback, the missing file is still passed to playFile.
     */
    public void playWithCallback(String path, Player.EventListener callback) {
        if (callback != null) {
            player.addListener(callback);
        }
        if (path.startsWith("http")) {
            playUrl(path);
        } else {
            File file = new File(path);
            if (!file.exists() && callback != null) {
                callback.onPlayerError(
                        ExoPlaybackException.createForSource(
                                new FileNotFoundException("音频文件不存在")
                        )
                );
                return;
            }
            playFile(file);
        }
        // playUrl and playFile have already requested playback, so this sets the same state again.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int reason) {
        // Only reason 0 notifies PreparedListeners. The other reasons are only logged.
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
    public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int reason) {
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

    /**
     * Logging only; no listener list is told about load state changes.
     */
    @Override
    public void onLoadingChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, boolean isLoading) {
        LogUtils.e("=====>audio:加载状态改变",
                "isLoading=" + isLoading);
    }

    @Override
    public void onPlayerStateChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                      boolean playWhenReady, int playbackState) {
        // Only state 4 has an effect beyond logging; the other states are just recorded in the
        // log.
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
            // With repeat on (mode 2), the player loops and does not reach this state. When it
            // does, the stored mediaSource is prepared again with playback off, so the player
            // rests at the start of the last loaded source instead of staying ended.
            case 4: {
                LogUtils.e("=====>audio:播放器状态改变",
                        "播放完成",
                        "playWhenReady=" + playWhenReady);
                // 播放完成后重新准备数据源并暂停
                prepareSource(mediaSource, false);
                // Listeners run after the re-prepare, so a listener that calls play() restarts the
                // same source from the beginning.
                for (CompletionListener completionListener : completionListeners) {
                    completionListener.onCompletion();
                }
                break;
            }
        }
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        // Each branch reads the exception getter that matches the type. Errors are only logged and
        // are not passed to any listener list.
        int type = error.type;
        switch (type) {
            case 0: {
                LogUtils.e("=====>audio:播放发生错误",
                        "加载数据发生错误",
                        "error=" + error.getSourceException());
                break;
            }
            case 1: {
                LogUtils.e("=====>audio:播放发生错误",
                        "渲染发生错误",
                        "error=" + error.getRendererException());
                break;
            }
            case 2: {
                LogUtils.e("=====>audio:播放发生错误",
                        "未知错误",
                        "error=" + error.getUnexpectedException());
                break;
            }
        }
    }

    @Override
    public void onRepeatModeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                      int repeatMode) {
        // Logging only; repeatEnabled is not updated from here.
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
    public void onShuffleModeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                      boolean shuffleModeEnabled) {
        LogUtils.e("=====>audio:随机模式改变",
                "shuffleModeEnabled=" + shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                   PlaybackParameters playbackParameters) {
        LogUtils.e("=====>audio:播放参数改变",
                "playbackParameters=" + playbackParameters);
        // Forwards every change, including those caused by setSpeed.
        List<PlaybackParamsListener> listeners = playbackParamsListeners;
        if (listeners != null) {
            for (PlaybackParamsListener listener : listeners) {
                listener.onPlaybackParams(playbackParameters);
            }
        }
    }

    @Override
    public void onMediaPeriodCreated(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        LogUtils.e("=====>audio:媒体周期创建");
    }

    @Override
    public void onMediaPeriodReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        LogUtils.e("=====>audio:媒体周期释放");
    }

    /**
     * Logging only; the id is not stored on this object.
     */
    @Override
    public void onAudioSessionId(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int audioSessionId) {
        LogUtils.e("=====>audio:取得音频会话 ID",
                "audioSessionId=" + audioSessionId);
    }

    @Override
    public void onDecoderDisabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int trackType,
                                      com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        LogUtils.e("=====>audio:解码器禁用",
                "trackType=" + trackType,
                "decoderCounters=" + decoderCounters);
    }

    @Override
    public void onDecoderEnabled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int trackType,
                                     com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        LogUtils.e("=====>audio:解码器启用",
                "trackType=" + trackType,
                "decoderCounters=" + decoderCounters);
    }

    @Override
    public void onDecoderInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int trackType, Format format) {
        LogUtils.e("=====>audio:解码器输入格式改变",
                "trackType" + trackType,
                "format=" + format);
    }

    @Override
    public void onAudioAttributesChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                 AudioAttributes audioAttributes) {
        LogUtils.e("=====>audio:音频属性改变",
                "audioAttributes=" + audioAttributes);
    }

    @Override
    public void onVolumeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, float volume) {
        LogUtils.e("=====>audio:音量改变", "volume=" + volume);
    }

    @Override
    public void onAudioUnderrun(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int bufferSize,
                              long bufferSizeMs, long elapsedSinceLastFeedMs) {
        LogUtils.e("=====>audio:onAudioUnderrun",
                "bufferSize=" + bufferSize,
                "bufferSizeMs=" + bufferSizeMs,
                "elapsedSinceLastFeedMs=" + elapsedSinceLastFeedMs);
    }

    @Override
    public void onReadingStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        LogUtils.e("=====>audio:onReadingStarted");
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                  TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        LogUtils.e("=====>audio:onTracksChanged",
                "trackGroups=" + trackGroups,
                "trackSelections=" + trackSelections);
    }

    @Override
    public void onLoadCompleted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        LogUtils.e("=====>audio:加载完成",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void onLoadCanceled(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        LogUtils.e("=====>audio:加载取消",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void onLoadError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        LogUtils.e("=====>audio:加载出错",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData,
                "error=" + error);
    }

    @Override
    public void onLoadStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                          com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        LogUtils.e("=====>audio:开始加载",
                "loadEventInfo=" + loadEventInfo,
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void onDownstreamFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        LogUtils.e("=====>audio:下游格式改变",
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void onUpstreamDiscarded(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                    com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
        LogUtils.e("=====>audio:onUpstreamDiscarded",
                "mediaLoadData=" + mediaLoadData);
    }

    @Override
    public void onBandwidthEstimate(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                  int totalLoadTimeMs,
                                  long totalBytesLoaded, long bitrateEstimate) {
        LogUtils.e("=====>audio:估算带宽",
                "totalLoadTimeMs=" + totalLoadTimeMs,
                "totalBytesLoaded=" + totalBytesLoaded,
                "bitrateEstimate=" + bitrateEstimate);
    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, Metadata metadata) {
        // Metadata entries are appended with no separator between them.
        StringBuilder meta = new StringBuilder();
        for (int i = 0; i < metadata.length(); i++) {
            meta.append(metadata.get(i));
        }
        LogUtils.e("=====>audio:取得元数据", meta);
    }

    @Override
    public void onDecoderInitialized(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                     int trackType,
                                     String decoderName, long initializationDurationMs) {
        LogUtils.e("=====>audio:解码器初始化完成",
                "trackType=" + trackType,
                "decoderName=" + decoderName,
                "initializationDurationMs=" + initializationDurationMs);
    }

    @Override
    public void onSeekStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        LogUtils.e("=====>audio:开始 seek");
    }

    @Override
    public void onSeekProcessed(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        LogUtils.e("=====>audio:seek 完成");
        // Seek listeners run once for every processed seek.
        List<SeekFinishListener> listeners = seekFinishListeners;
        if (listeners != null) {
            for (SeekFinishListener listener : listeners) {
                listener.onFinish();
            }
        }
    }

    // 以下回调交给默认实现
    @Override
    public void onDrmKeysRestored(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onSurfaceSizeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int width, int height) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int width, int height,
                  int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onDroppedVideoFrames(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public void onRenderedFirstFrame(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, @Nullable Surface surface) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onRenderedFirstFrame(eventTime, surface);
    }

    @Override
    public void onDrmSessionManagerError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, Exception error) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override
    public void onDrmKeysRemoved(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onDrmKeysLoaded(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onDrmSessionReleased(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override
    public void onDrmSessionAcquired(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        com.google.android.exoplayer2.analytics.AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }
}
