/*
 * An audio control bar that wraps an AudioPlayer and mirrors its state in buttons, a seek bar and
 * a duration label. Construction inflates and binds the layout and creates the player and speed
 * dialog, then wires listeners, which need both objects. Player events flow back through the
 * progress, completion, seek-finish and playback-parameter listeners to the seek bar and the
 * host's optional callbacks. Button taps drive play, pause, seeks, speed and loop. After release
 * the player is null, so only isPlaying and release may still be called.
 */
package com.syritra.jgdc.business.reading.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.dialog.SpeedDialog;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

import app.media.AudioPlayer;
import app.reading.audio.ReadingAudioSeekListener;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.PlaybackParameters;

public class ReadingAudioView extends RelativeLayout {

    @BindView(R.id.seek_progress)
    public SeekBar mSeekProgress;
    @BindView(R.id.tv_curr_pos)
    public TextView mTvCurrPos;
    @BindView(R.id.btn_previous)
    public ImageView mBtnPrevious;
    @BindView(R.id.btn_play)
    public ImageView mBtnPlay;
    @BindView(R.id.btn_next)
    public ImageView mBtnNext;
    @BindView(R.id.btn_loop)
    public ImageView mBtnLoop;
    @BindView(R.id.btn_speed)
    public TextView mBtnSpeed;
    @BindView(R.id.tv_total_time)
    public TextView mTvTotalTime;
    @BindView(R.id.btn_backward)
    public ImageView mBtnBackward;
    @BindView(R.id.btn_forward)
    public ImageView mBtnForward;

    public PowerManager.WakeLock mWakeLock;
    public WifiManager.WifiLock mWifiLock;

    public SpeedDialog mSpeedDialog;
    public AudioPlayer mPlayer;

    public boolean autoPlay = true;  // 快进快退时自动播放开关

    public PositionCallback mPositionCallback;
    public ChangeCallback changeCallback;

    public PlayStateListener playStateListener;
    public PlaybackParamsCallback playbackParamsCallback;

    /**
     * Called after playback ends, once the view has already paused itself.
     */
    public AudioPlayer.CompletionListener mEndedListener;

    public int getUserMaxProgressPercentage() {
        return maxProgressPercentage;
    }

    public int maxProgressPercentage = 0;
    /**
     * Records the mode last passed to setAudioSource; a locked source is loaded through the
     * player's clipped load.
     */
    public boolean isLocked = true;

    public ReadingAudioView(Context context) {
        this(context, null);
    }

    public ReadingAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initListeners();
    }

    @SuppressLint("WakelockTimeout")
    private void getWakeLock() {
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ReadingAudioView.class.getSimpleName());
            // Not reference-counted, so one release frees the lock no matter how often it was
            // acquired.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.acquire();
        }
    }

    private void getWifiLock() {
        WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, ReadingAudioView.class.getSimpleName());
            mWifiLock.setReferenceCounted(false);
            mWifiLock.acquire();
        }
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.layout_reading_player_controller, this);
        ButterKnife.bind(view);

        mPlayer = new AudioPlayer(getContext()).initialize();
        // Shows zero minutes and zero seconds until a source with a duration is set.
        mTvTotalTime.setText(String.format(getContext().getString(R.string.reading_duration), 0, 0));

        // Always true at construction, since the field starts null.
        if (mSpeedDialog == null) {
            mSpeedDialog = SpeedDialog.newInstance();
        }
    }

    private void initListeners() {
        // The chosen index sets both the player speed and the button label, so it must be a valid
        // position in the reading_speeds array.
        mSpeedDialog.setListener(index -> {
            mPlayer.setSpeed(index);
            mBtnSpeed.setText(getResources().getStringArray(R.array.reading_speeds)[index]);
        });
        // Progress arrives in seconds, matching the seek bar, whose maximum is set to the duration
        // in seconds.
        mPlayer.addProgressListener((AudioPlayer.ProgressListener2) this::updateSeekProgress);
        // pause runs first, so the play button and the play-state listener show the stop before
        // the ended listener is told.
        mPlayer.addCompletionListener((AudioPlayer.CompletionListener) () -> {
            pause();
            if (mEndedListener != null) {
                mEndedListener.onCompletion();
            }
        });
        mSeekProgress.setOnSeekBarChangeListener(new ReadingAudioSeekListener(this));
        // Progress updates restart once a seek completes.
        mPlayer.addSeekFinishListener((AudioPlayer.SeekFinishListener) () -> mPlayer.startProgressUpdates());
        mPlayer.addPlaybackParamsListener((AudioPlayer.PlaybackParamsListener) c -> {
            if (playbackParamsCallback != null) {
                playbackParamsCallback.onPlaybackParamsChanged(c);
            }
        });

        // Consume clicks so they don't reach the views below
        setOnClickListener(view -> {
        });
    }

    private void releaseWakeLock() {
        // Only a held lock is released and cleared; a lock object that is not held is kept.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    private void releaseWifiLock() {
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
            mWifiLock = null;
        }
    }

    private void toggleLoop() {
        mPlayer.toggleRepeat();
        // The icon and toast read the state after toggling, so they show the new mode.
        mBtnLoop.setImageResource(mPlayer.isRepeatEnabled() ? R.drawable.ic_reading_loop_on : R.drawable.ic_reading_loop_off);
        ToastUtils.showShort(mPlayer.isRepeatEnabled() ? "已开启循环" : "已关闭循环");
    }

    private void togglePlayback() {
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void updateSeekProgress(final int progressSeconds) {
        // The host hears each tick before the seek bar moves.
        if (mPositionCallback != null) {
            mPositionCallback.onPosition(progressSeconds);
        }

        // On API 24 and later the bar animates to the new position; on older versions it jumps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSeekProgress.setProgress(progressSeconds, true);
        } else {
            mSeekProgress.setProgress(progressSeconds);
        }
    }

    public long getPosition() {
        return mPlayer.getPosition();
    }

    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    public boolean isPlaying() {
        // Unlike the other player calls this checks for null, so it returns false after release.
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void next() {
        if (changeCallback != null) {
            changeCallback.onNext();
        }
    }

    @OnClick({R.id.btn_backward, R.id.btn_previous, R.id.btn_play, R.id.btn_next, R.id.btn_loop, R.id.btn_forward, R.id.btn_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_backward:
                // With autoPlay on, a paused player starts first so the seek is heard at once;
                // with it off, the position moves while playback stays paused.
                if (autoPlay && !mPlayer.isPlaying()) {
                    play();
                }
                mPlayer.seekBackward(10);
                break;
            case R.id.btn_forward:
                if (autoPlay && !mPlayer.isPlaying()) {
                    play();
                }
                mPlayer.seekForward(10);
                break;
            case R.id.btn_previous:
                previous();
                break;
            case R.id.btn_play:
                togglePlayback();
                break;
            case R.id.btn_next:
                next();
                break;
            case R.id.btn_loop:
                toggleLoop();
                break;
            case R.id.btn_speed:
                if (mSpeedDialog == null) {
                    mSpeedDialog = SpeedDialog.newInstance();
                }
                // The view's context must be a FragmentActivity, or this cast throws
                // ClassCastException.
                mSpeedDialog.showDialog(((FragmentActivity) getContext()).getSupportFragmentManager());
                break;
        }
    }

    public void pause() {
        mPlayer.pause();
        mBtnPlay.setImageResource(R.drawable.ic_reading_play);

        if (playStateListener != null) {
            // Reports the player's state as read after the pause call, not a fixed false.
            playStateListener.onPlayStateChanged(mPlayer.isPlaying());
        }
    }

    public void play() {
        mPlayer.play();
        mBtnPlay.setImageResource(R.drawable.ic_reading_pause);

        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(mPlayer.isPlaying());
        }
    }

    public void previous() {
        if (changeCallback != null) {
            changeCallback.onPrevious();
        }
    }

    /**
     * When start is false, positionSeconds is ignored and playback is only paused.
     */
    public void seekAndPlay(int positionSeconds, boolean start) {
        if (start) {
            mPlayer.seekTo(positionSeconds);
            play();
        } else {
            pause();
        }
    }

    public void release() {
        if (mPlayer != null) {
            // Audio is re-enabled before release; mPlayer is then nulled, so later calls other
            // than isPlaying and release would hit a null player.
            mPlayer.setAudioEnabled(true);
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void seekTo(int positionSeconds) {
        mPlayer.seekTo(positionSeconds);
        // seekAndPlay with false only pauses, so this seeks and leaves playback paused.
        seekAndPlay(positionSeconds, false);
    }

    public void setAudioSource(String url, boolean isLocked) {
        this.isLocked = isLocked;
        if (isLocked) {
            // A locked source goes through the clipped load with the fixed limit 60000000L * 3; an
            // unlocked one loads the whole URL.
            mPlayer.playUrlClipped(url, false, 60000000L * 3);
        } else {
            mPlayer.playUrlWhenReady(url, false);
        }
    }

    public void setAudioSourceBean(LessonEvaluateBean bean, boolean isLocked) {
        if (bean == null) {
            return;
        }

        // A null bean is ignored; otherwise its audio info is loaded, and a null audio info is
        // ignored in turn.
        setAudioSourceBean(bean.getAudioInfo(), isLocked);
    }


    public void setAudioSourceBean(LessonEvaluateBean.ParaAudioBean bean, boolean isLocked) {
        if (bean == null) {
            return;
        }

        setAudioSource(bean.getUrl(), isLocked);

        // Duration is cut to whole seconds and used as the seek bar maximum; e.g. 125 gives a
        // maximum of 125 and passes 2 minutes and 5 seconds to the reading_duration format.
        int max = (int) bean.getDuration();
        mSeekProgress.setMax(max);
        mTvTotalTime.setText(String.format(getContext().getString(R.string.reading_duration), max / 60, max % 60));
    }

    public void setChangeable(boolean changeable) {
        if (mBtnPrevious != null) {
            // Only visibility changes, and the callbacks stay registered; buttons that binding has
            // not filled are skipped.
            mBtnPrevious.setVisibility(changeable ? VISIBLE : GONE);
        }
        if (mBtnNext != null) {
            mBtnNext.setVisibility(changeable ? VISIBLE : GONE);
        }
    }

    public void setOnChangeCallback(ChangeCallback changeCallback) {
        this.changeCallback = changeCallback;
    }

    public void setOnEndedListener(AudioPlayer.CompletionListener listener) {
        mEndedListener = listener;
    }

    public void setOnPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void setOnPlaybackParamsCallback(PlaybackParamsCallback playbackParamsCallback) {
        this.playbackParamsCallback = playbackParamsCallback;
    }

    public void setPositionCallback(PositionCallback positionCallback) {
        mPositionCallback = positionCallback;
    }

    public void setSeekEnabled(boolean enabled) {
        if (mSeekProgress == null) {
            return;
        }

        mSeekProgress.setEnabled(enabled);
    }

    public void setStepable(boolean stepable) {
        if (mBtnBackward != null) {
            mBtnBackward.setVisibility(stepable ? VISIBLE : GONE);
        }
        if (mBtnForward != null) {
            mBtnForward.setVisibility(stepable ? VISIBLE : GONE);
        }
    }

    /**
     * Both next and previous only forward to this callback; the view never changes the source
     * itself.
     */
    public interface ChangeCallback {
        void onNext();

        void onPrevious();
    }

    public interface PositionCallback {
        void onPosition(int progress);
    }

    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    public interface PlaybackParamsCallback {
        void onPlaybackParamsChanged(PlaybackParameters c);
    }
}
