/*
 * Shows a small audio player with a play/pause button, a seek bar, time labels and a loop toggle,
 * all driving one AudioPlayer. Progress reports from the player move the seek bar and go on to the
 * PositionCallback. When playback completes, the view pauses. User seeks go through
 * TeacherAudioSeekListener, which uses the static accessors to reach the player and lastProgress.
 * When a seek finishes, progress updates start again. Callers load audio with setAudioSourceBean,
 * control it with play and pause, and call release when done.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.TeacherAudioBean;

import app.media.AudioPlayer;
import app.learning.callback2.TeacherAudioSeekListener;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 教师音频视图
 */

public class TeacherAudioView extends LinearLayout {
    @BindView(R.id.btn_play)
    public ImageView mBtnPlay;

    @BindView(R.id.tv_curr_pos)
    public TextView mTvCurrPos;

    @BindView(R.id.seek_progress)
    public SeekBar mSeekProgress;

    @BindView(R.id.tv_total_time)
    public TextView mTvTotalTime;

    @BindView(R.id.btn_loop)
    public ImageView mBtnLoop;

    /**
     * Package-private. Created in init and used by every control here.
     */
    AudioPlayer mPlayer;

    private PositionCallback positionCallback;
    /**
     * Read and written only through the static accessors, for the seek listener.
     */
    private int lastProgress = 0;
    private PlayStateListener playStateListener;
    
    public TeacherAudioView(Context context) {
        this(context, null);
    }

    public TeacherAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must come first: it binds the views and creates mPlayer, and initListeners uses both.
     */
    public TeacherAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initListeners();
    }
    
    private void initListeners() {
        // The player reports seconds. The seek bar max is also set in seconds in
        // setAudioSourceBean, so the two match.
        mPlayer.addProgressListener((seconds) -> {
            onSeek(seconds);
        });

        mPlayer.addCompletionListener(() -> {
            pause();
        });

        mSeekProgress.setOnSeekBarChangeListener(new TeacherAudioSeekListener(this));

        mPlayer.addSeekFinishListener(() -> {
            mPlayer.startProgressUpdates();
        });

        // Consume clicks on the view itself
        setOnClickListener(v -> {
            
        });
    }
    
    private void init() {
        // With this view as root, inflate attaches the layout's children and returns this view, so
        // the bind below uses this view as target and source.
        View rootView = inflate(getContext(), R.layout.custom_view_teacher_audio, this);
        ButterKnife.bind(rootView);
        
        mPlayer = new AudioPlayer(getContext()).initialize();
        // Starts the total-time label at 0 minutes and 0 seconds until a bean gives the real
        // length.
        mTvTotalTime.setText(String.format(getContext().getString(R.string.reading_duration), 0, 0));
    }

    private void onSeek(int position) {
        if (positionCallback != null) {
            positionCallback.onPosition(position);
        }

        // The animated setProgress overload needs API 24 (N). Older devices jump straight to the
        // position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSeekProgress.setProgress(position, true);
        } else {
            mSeekProgress.setProgress(position);
        }
    }

    private void togglePlayPause() {
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Reads isRepeatEnabled after the toggle, so the icon and toast show the new state.
     */
    private void toggleLoop() {
        mPlayer.toggleRepeat();
        mBtnLoop.setImageResource(mPlayer.isRepeatEnabled() ?
                R.drawable.ic_reading_loop_on : R.drawable.ic_reading_loop_off);
    
        ToastUtils.showShort(mPlayer.isRepeatEnabled() ? "已开启循环" : "已关闭循环");
    }

    @OnClick({R.id.btn_play, R.id.btn_loop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_loop:
                toggleLoop();
                break;

            case R.id.btn_play:
                togglePlayPause();
                break;
        }
    }

    /**
     * The listener gets the player's own state after the call, not an assumed false.
     */
    public void pause() {
        mPlayer.pause();
        mBtnPlay.setImageResource(R.drawable.ic_reading_play);

        if (playStateListener != null) {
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
    
    /**
     * Safe to call when mPlayer was never made. mPlayer is not cleared, so using the view after
     * this reaches a released player.
     */
    public void release() {
        if (mPlayer == null)
            return;
        mPlayer.setAudioEnabled(true);
        mPlayer.release();
    }
    
    public void setAudioSource(String audioUrl) {
        // Changes only the source. The seek bar max and total-time label stay as they were;
        // setAudioSourceBean sets them.
        mPlayer.playUrlWhenReady(audioUrl, false);
    }

    /**
     * A null bean changes nothing. Example: a duration of 125 seconds shows 2 minutes and 5
     * seconds.
     */
    public void setAudioSourceBean(TeacherAudioBean bean) {
        if (bean == null)
            return;
        
        setAudioSource(bean.getAudio());
        int second = bean.getAudioDuration();
        mSeekProgress.setMax(second);
        mTvTotalTime.setText(String.format(getContext().getString(R.string.reading_duration),
                second / 60, (second % 60)));
    }

    public void setPositionCallback(PositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }
    
    // For the callback classes beside this view
    public static AudioPlayer getPlayer(TeacherAudioView view) {
        return view.mPlayer;
    }

    public static int getLastProgress(TeacherAudioView view) {
        return view.lastProgress;
    }

    public static void setLastProgress(TeacherAudioView view, int progress) {
        view.lastProgress = progress;
    }

    public interface PositionCallback {
        void onPosition(int position);
    }

    public void setOnPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }
    
    public interface PlayStateListener {
        void onPlayStateChanged(boolean isPlaying);
    }
}
