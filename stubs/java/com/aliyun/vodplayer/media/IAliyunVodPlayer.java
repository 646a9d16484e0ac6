// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): the player interface, its listeners and enums, as the app calls them.
package com.aliyun.vodplayer.media;

import android.view.Surface;

public interface IAliyunVodPlayer {
    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Replay, Completed, Error, Released }

    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }

    interface OnPreparedListener { void onPrepared(); }

    interface OnFirstFrameStartListener { void onFirstFrameStart(); }

    interface OnInfoListener { void onInfo(int what, int extra); }

    interface OnErrorListener { void onError(int errorCode, int errorEvent, String errorMsg); }

    interface OnTimeExpiredErrorListener { void onTimeExpiredError(); }

    /** onLoadStart/onLoadProgress default to nothing here, so a lambda can stand for onLoadEnd (as one call site uses it). */
    interface OnLoadingListener {
        default void onLoadStart() {}

        void onLoadEnd();

        default void onLoadProgress(int percent) {}
    }

    void prepareAsync(AliyunLocalSource source);
    void prepareAsync(AliyunVidSts source);
    void prepareAsync(AliyunVidSource source);
    void prepareAsync(AliyunPlayAuth source);
    void start();
    void pause();
    void resume();
    void stop();
    void reset();
    void replay();
    void release();
    boolean isPlaying();
    long getCurrentPosition();
    PlayerState getPlayerState();
    AliyunMediaInfo getMediaInfo();
    void setSurface(Surface surface);
    void setAutoPlay(boolean autoPlay);
    void setCirclePlay(boolean circlePlay);
    void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize);
    void disableNativeLog();
    void setReferer(String referer);
    void setVideoScalingMode(VideoScalingMode mode);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnFirstFrameStartListener(OnFirstFrameStartListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener l);
    void setOnLoadingListener(OnLoadingListener l);
}
