/*
 * Manages a small pool of Aliyun VOD players so videos can be prepared ahead of time and switched
 * to quickly. Every player comes from createPlayer with callbacks that forward to the manager's
 * listeners; prepared players are keyed in playerCache by the id from getVid2, and idlePlayers
 * holds the players that are not current. playSource prepares a source in an idle player without
 * touching currentPlayer, startPlay promotes a cached player or prepares one and makes it current,
 * and stopPlay hands the current player back. With maxPlayers at 1, pre-preparing is skipped and a
 * single player is reused.
 */
package app.player.quick;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import com.blankj.utilcode.util.ToastUtils;
import app.player.source.StoragePaths;
import app.player.source.VideoSource;
import app.player.source.SourceType;
import app.player.source.TwoWayMap;
import app.common2.DeviceInfo;

import java.util.LinkedList;

public class QuickPlayerManager {
    /**
     * Bounds enforced by setMaxPlayers, so a request of 0 becomes 1 and 15 becomes 10.
     */
    public static final int MAX_PLAYERS = 10;
    public static final int MIN_PLAYERS = 1;
    public static final String TAG = "QuickPlayer";
    /**
     * Called on every first frame, unlike pendingFrameListener, which is called once and then
     * cleared.
     */
    public FirstFrameListener frameListener;
    public IAliyunVodPlayer.OnInfoListener infoListener;
    public FirstFrameListener pendingFrameListener;
    public ErrorListener errorListener;
    public IAliyunVodPlayer.OnTimeExpiredErrorListener timeExpiredListener;
    public IAliyunVodPlayer.OnLoadingListener loadingListener;
    /**
     * The player that gets the surface; it is never in idlePlayers, which is why playerCount adds
     * one for it.
     */
    public IAliyunVodPlayer currentPlayer;
    public boolean lowEndDevice;
    /**
     * Read in onPrepared so a player that finishes preparing while paused is not started.
     */
    public boolean paused;
    /**
     * Starts at 1, which disables pre-preparing in playSource until setMaxPlayers raises it.
     */
    public int maxPlayers;
    public Surface mSurface;
    public Context mContext;
    /**
     * The front holds the most recently prepared or requested players; the back is the one taken
     * for reuse by playSource when the pool is full and by startPlay.
     */
    public LinkedList<IAliyunVodPlayer> idlePlayers;
    public Point screenSize;
    public long playTime;
    public SurfaceTexture surfaceTexture;
    /**
     * Two-way map from source id to player, so an entry can be dropped by player alone in stopPlay
     * and on expiry.
     */
    public TwoWayMap<String, IAliyunVodPlayer> playerCache;

    public QuickPlayerManager(Context context) {
        maxPlayers = 1;
        playerCache = new TwoWayMap<>();
        idlePlayers = new LinkedList<>();
        screenSize = new Point();
        paused = false;
        lowEndDevice = false;
        mContext = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize.x = displayMetrics.widthPixels;
        screenSize.y = displayMetrics.heightPixels;
        VcPlayerLog.disableLog();
        // The device counts as low end if any one measure is at or below its threshold; for
        // example, a 4-core device qualifies whatever its frequency or memory.
        if (DeviceInfo.getCpuCoreCount() <= 4 || DeviceInfo.getAverageMaxCpuFreq() <= 1200 || DeviceInfo.getTotalMemoryMb() <= 2862L) {
            lowEndDevice = true;
        }
    }

    private IAliyunVodPlayer createPlayer() {
        Log.d(TAG, "createVodPlayer");
        IAliyunVodPlayer player = new AliyunVodPlayer(mContext);
        player.setPlayingCache(true, StoragePaths.flashingDir, 3600, 300L);
        player.disableNativeLog();
        // Players loop and wait for an explicit start; only startPlay and resume turn auto play
        // on, so players prepared in the background stay idle once ready.
        player.setCirclePlay(true);
        player.setAutoPlay(false);
        player.setReferer("https://player.example");
        player.setOnInfoListener((what, extra) -> {
            if (infoListener != null) {
                infoListener.onInfo(what, extra);
            }
            switch (what) {
                default:
                    return;
            }
        });
        // The first rendered frame also ends the loading state begun in startPlay.
        player.setOnFirstFrameStartListener(() -> {
            Log.d(TAG, "onFirstFrameStart");
            if (loadingListener != null) {
                loadingListener.onLoadEnd();
            }
            if (frameListener != null) {
                frameListener.onFirstFrame();
            }
            if (pendingFrameListener != null) {
                pendingFrameListener.onFirstFrame();
                pendingFrameListener = null;
            }
        });

        player.setOnLoadingListener(new LoadingListenerForwarder(this));
        // Only the current player is started, and only when not paused; background players stay
        // Prepared so startPlay can start them at once.
        player.setOnPreparedListener(() -> {
            if (player == currentPlayer) {
                if (!paused) {
                    currentPlayer.start();
                    Log.e(TAG, currentPlayer.toString() + "onPrepared:mCurrentSelectedPlayer:" + currentPlayer.getMediaInfo().getVideoId());
                }
            } else {
                Log.e(TAG, player.toString() + "onPrepared:vodPlayer:" + player.getMediaInfo().getVideoId());
            }

            player.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        });
        player.setOnErrorListener((errorCode, extra, message) -> {
            if (errorListener != null) {
                errorListener.onError(errorCode, extra, message);
            }
            Log.d(TAG, "OnErrorListener" + message);
        });
        // An expired player is dropped from playerCache so the next request for its id prepares it
        // again instead of reusing it.
        player.setOnTimeExpiredErrorListener(() -> {
            Log.d(TAG, "onTimeExpiredError");
            playerCache.removeByValue(player);
            if (timeExpiredListener != null) {
                timeExpiredListener.onTimeExpiredError();
            }
        });
        return player;
    }

    private int playerCount() {
        if (currentPlayer == null) {
            return idlePlayers.size();
        }
        return idlePlayers.size() + 1;
    }

    /**
     * Static accessor used by LoadingListenerForwarder to read the listener at call time.
     */
    public static IAliyunVodPlayer.OnLoadingListener loadingListenerOf(QuickPlayerManager manager) {
        return manager.loadingListener;
    }

    private IAliyunVodPlayer getPlayerFor(VideoSource source) {
        String vid = getVid2(source);
        return playerCache.getByKey(vid);
    }

    /**
     * Builds the cache key: the video id for STS, MPS and auth sources, and the source string for
     * URL and any other type. hasPrepared, getPlayerFor, attachSource and isCurrentSource all rely
     * on this same key.
     */
    private String getVid2(VideoSource source) {
        String vid;
        switch (source.getSourceType()) {
            case TYPE_STS:
                vid = source.getVidStsSource().getVid();
                break;
            case TYPE_URL:
                vid = source.getLocalSource().getSource();
                break;
            case TYPE_MPS:
                vid = source.getVidMpsSource().getVid();
                break;
            case TYPE_AUTH:
                vid = source.getPlayAuthSource().getVideoId();
                break;
            default:
                vid = source.getLocalSource().getSource();
                break;
        }
        return vid;
    }

    private boolean hasPrepared(VideoSource source) {
        return playerCache.contains(getVid2(source));
    }

    /**
     * With one player, the player is only stopped and stays current for startPlay to reuse. With
     * more, it also leaves playerCache and goes to the back of idlePlayers, making it the first
     * player removeLast hands out.
     */
    public void stopPlay() {
        if (currentPlayer != null) {
            if (currentPlayer.getMediaInfo() != null) {
                Log.e(TAG, "stopPlay" + currentPlayer.toString() + "********" + currentPlayer.getMediaInfo().getVideoId());
            } else {
                Log.e(TAG, "stopPlay" + currentPlayer.toString() + "mCurrentSelectedPlayer.getMediaInfo()==null");
            }
            // After this, mSurface is null, so the surface step at the end of startPlay attaches
            // nothing until setSurfaceTexture supplies a new one.
            releaseSurface();
            if (maxPlayers == 1) {
                Log.d(TAG, "播放器数量等于1");
                currentPlayer.stop();
            } else {
                currentPlayer.stop();
                currentPlayer.setAutoPlay(false);
                playerCache.removeByValue(currentPlayer);
                idlePlayers.addLast(currentPlayer);
                currentPlayer = null;
            }
        }
    }

    public FirstFrameListener getFrameListener() {
        return frameListener;
    }

    public IAliyunVodPlayer.OnLoadingListener getLoadingListener() {
        return loadingListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public IAliyunVodPlayer.OnInfoListener getInfoListener() {
        return infoListener;
    }

    public boolean isLowEndDevice() {
        return lowEndDevice;
    }

    public void releaseSurface() {
        if (currentPlayer != null) {
            // The surface is detached from the player before it is released.
            currentPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
        mSurface = null;
    }

    /**
     * 在空闲播放器中预先准备资源，不切换当前播放器
     */
    public void playSource(VideoSource source) {
        // Does nothing for unplayable sources, or when only one player is allowed because that
        // player belongs to startPlay.
        if (source.getSourceType() == SourceType.TYPE_ERROR_NOT_PLAY) {
            return;
        }
        if (maxPlayers == 1) {
            Log.d(TAG, "播放器数量等于1");
            return;
        }
        if (hasPrepared(source)) {
            Log.d(TAG, "资源已经被准备");
            IAliyunVodPlayer player = getPlayerFor(source);
            // Moving the player to the front keeps it furthest from reuse; the current player is
            // left where it is, outside the list.
            if (player != currentPlayer) {
                idlePlayers.remove(player);
                idlePlayers.addFirst(player);
            }
        } else {
            int i = playerCount();
            Log.d(TAG, "资源没有准备" + i);
            IAliyunVodPlayer player;
            // Below the limit, a new player is created. At the limit, the back idle player is
            // moved to the front and prepared again with the new source. For example, with
            // maxPlayers 3, a current player and two idle ones give a count of 3, so the back idle
            // player is reused.
            if (i < maxPlayers) {
                Log.d(TAG, "播放器未达到最大值:" + i);
                player = createPlayer();
                idlePlayers.addFirst(player);
            } else {
                Log.d(TAG, "播放器达到最大值:" + i);

                player = idlePlayers.removeLast();
                idlePlayers.addFirst(player);
            }
            attachSource(player, source);
        }
    }
    public void startPlay(VideoSource source) {
        if (source == null) {
            ToastUtils.showShort("视频没有播放资源");
            return;
        }
        if (source.getSourceType() == SourceType.TYPE_ERROR_NOT_PLAY) {
            ToastUtils.showShort("该视频暂不支持播放");
            return;
        }
        // Clearing the flag lets onPrepared start the new current player.
        paused = false;
        if (loadingListener != null) {
            loadingListener.onLoadStart();
        }
        playTime = System.currentTimeMillis();
        Log.e(TAG, "startPlay：" + getVid2(source));
        // The previous current player must be stopped and handed back before the next one is
        // chosen.
        stopPlay();
        if (maxPlayers == 1) {
            Log.d(TAG, "播放器数量等于1");
            if (currentPlayer == null) {
                currentPlayer = createPlayer();
            }
            currentPlayer.setAutoPlay(true);
            prepare(currentPlayer, source);
        } else if (hasPrepared(source)) {
            Log.d(TAG, "资源已经被准备");
            // A cached player may be ready, stopped or still preparing: Prepared starts at once,
            // Stopped replays, and otherwise auto play makes it start as soon as preparation ends.
            currentPlayer = getPlayerFor(source);
            idlePlayers.remove(currentPlayer);
            IAliyunVodPlayer.PlayerState playerState = currentPlayer.getPlayerState();
            if (playerState == IAliyunVodPlayer.PlayerState.Prepared) {
                Log.d(TAG, "Prepared:" + currentPlayer.getMediaInfo().getVideoId());
                currentPlayer.start();
            } else if (playerState == IAliyunVodPlayer.PlayerState.Stopped) {
                if (currentPlayer.getMediaInfo() != null) {
                    Log.d(TAG, "Stopped:" + currentPlayer.getMediaInfo().getVideoId());
                } else {
                    Log.d(TAG, "Stopped:mCurrentSelectedPlayer.getMediaInfo()==null");
                }
                currentPlayer.replay();
            } else {
                Log.d(TAG, "资源准备未结束");
                currentPlayer.setAutoPlay(true);
            }
        } else {
            Log.d(TAG, "资源没有被准备");
            // After stopPlay, the back of idlePlayers is usually the previous current player, so
            // it is the one reused here.
            if (idlePlayers.isEmpty()) {
                currentPlayer = createPlayer();
            } else {
                currentPlayer = idlePlayers.removeLast();
            }
            currentPlayer.setAutoPlay(true);
            attachSource(currentPlayer, source);
        }
        // Puts the surface on whichever player became current.
        if (mSurface != null) {
            Log.d(TAG, "设置mSurface");
            currentPlayer.setSurface(mSurface);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public boolean isPlaying() {
        if (currentPlayer == null) {
            return false;
        }
        return currentPlayer.isPlaying();
    }

    /**
     * Releases the current player, the surface and every idle player.
     */
    public void releaseAll() {
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        releaseSurface();
        for (IAliyunVodPlayer player2 : idlePlayers) {
            player2.release();
        }
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Clamps to the 1 to 10 range; for example, setMaxPlayers(-3) gives 1. Players that already
     * exist are not trimmed.
     */
    public void setMaxPlayers(int i) {
        if (i < 1) {
            maxPlayers = 1;
        } else if (i > 10) {
            maxPlayers = 10;
        } else {
            maxPlayers = i;
        }
    }

    public void pause() {
        if (currentPlayer != null) {
            paused = true;
            // Auto play is switched off as well, so a player still preparing does not start by
            // itself later.
            currentPlayer.pause();
            currentPlayer.setAutoPlay(false);
        }
    }

    /**
     * Chooses how to restart based on state: resume from Paused, start from Prepared, otherwise
     * enable auto play so preparation ends in playback.
     */
    public void resume() {
        if (currentPlayer != null) {
            if (currentPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                currentPlayer.resume();
            } else if (currentPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared) {
                currentPlayer.start();
            } else {
                currentPlayer.setAutoPlay(true);
            }
        }
        paused = false;
    }

    private void attachSource(IAliyunVodPlayer player, VideoSource source) {
        prepare(player, source);
        // The cache entry is made as soon as preparation begins, so hasPrepared is already true
        // while the player is still loading; startPlay handles that case with auto play.
        playerCache.put(getVid2(source), player);
    }

    /**
     * Compares the source key with the current player's media video id. This returns false when
     * any side is null or the player has no media info yet.
     */
    public boolean isCurrentSource(VideoSource source) {
        if (source != null && (getVid2(source)) != null && currentPlayer != null && currentPlayer.getMediaInfo() != null) {
            if (currentPlayer.getMediaInfo().getVideoId() != null && getVid2(source).equals(currentPlayer.getMediaInfo().getVideoId())) {
                return true;
            }
        }
        return false;
    }

    public void setTimeExpiredListener(IAliyunVodPlayer.OnTimeExpiredErrorListener timeExpiredErrorListener) {
        this.timeExpiredListener = timeExpiredErrorListener;
    }

    public void setFrameListener(FirstFrameListener listener) {
        frameListener = listener;
    }

    public void setLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Stopping and resetting first lets a player that held another source be reused. The source
     * type picks the prepareAsync overload, with the same mapping as getVid2.
     */
    private void prepare(IAliyunVodPlayer player, VideoSource source) {
        player.stop();
        player.reset();
        switch (source.getSourceType()) {
            case TYPE_STS:
                player.prepareAsync(source.getVidStsSource());
                break;
            case TYPE_URL:
                player.prepareAsync(source.getLocalSource());
                break;
            case TYPE_MPS:
                player.prepareAsync(source.getVidMpsSource());
                break;
            case TYPE_AUTH:
                player.prepareAsync(source.getPlayAuthSource());
                break;
            default:
                player.prepareAsync(source.getLocalSource());
                break;
        }
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setPendingFrameListener(FirstFrameListener listener) {
        pendingFrameListener = listener;
    }

    /**
     * A null texture is ignored. The new surface is attached before the old one is released, so
     * the current player never keeps a released surface.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            return;
        }
        Surface oldSurface = mSurface;
        this.surfaceTexture = surfaceTexture;
        mSurface = new Surface(surfaceTexture);
        if (currentPlayer != null) {
            currentPlayer.setSurface(mSurface);
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    public interface ErrorListener {
        void onError(int errorCode, int extra, String message);
    }

    public interface FirstFrameListener {
        void onFirstFrame();
    }
}
