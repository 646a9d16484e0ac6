/*
 * Shows a word's sample sentence, records the learner reading it aloud, uploads the recording with
 * the sentence for scoring, and then shows the score, which can be tapped to hand the recorded
 * file to the audio player. A tap on the record button toggles between two actions. When idle, it
 * stops playback, pauses the sentence animation, notifies the listener and starts recording once
 * microphone and storage permissions are held. While recording, it stops and uploads. setListener
 * must run before recording, because the companion buttons are then used without a null check.
 * setWord must run before an upload, because the upload reads the word's sentence.
 */
package com.syritra.jgdc.business.learning.widget;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.response.RecordingResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import app.learning.media.AmrRecorder;
import app.learning.media.AudioPlayer;
import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;
import app.learning.callback2.RecordingPermissionCallback;
import app.learning.callback2.RecordingScoreCallback;
import app.learning.callback2.RecordingSpan;
import app.learning.callback2.WordView;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.io.IOException;

public class Recording extends LinearLayout implements WordView, View.OnClickListener {

    @BindView(R.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.progress)
    public CircleGradientProgressbar mProgress;
    @BindView(R.id.btn_record)
    public ImageButton mBtnRecord;
    @BindView(R.id.tv_record_state)
    public TextView mTvRecordState;

    public RecordingListener mListener;
    public UserRepo userRepo;
    public Drawable drawable;
    public AmrRecorder recorder = new AmrRecorder();
    public AudioPlayer mPlayer = new AudioPlayer();
    /**
     * Set only when a recording is submitted, so tapping the score does nothing before the first
     * upload.
     */
    public File audioFile;
    public WordBean word;
    /**
     * Built by setWord and null until then, which makes setButtonStates a no-op.
     */
    public ClickableAnimatedSpan textAnimator;
    /**
     * A separate view handed in through setListener rather than inflated here, so show and hide
     * toggle it alongside this view.
     */
    public RecordingButtons buttons;

    public Recording(Context context) {
        this(context, null);
    }

    public Recording(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Recording(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both permissions are checked together. If either is missing, the microphone and storage
     * groups are requested with a RecordingPermissionCallback built on this view, and
     * beginRecording is not called here.
     */
    private void checkPermissionAndRecord() {
        if (PermissionUtils.isGranted(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            beginRecording();
        } else {
            PermissionUtils.permission(
                    Manifest.permission_group.MICROPHONE,
                    Manifest.permission_group.STORAGE
            ).callback(new RecordingPermissionCallback(this)).request();
        }
    }

    /**
     * Stops the recorder and keeps its output file for later playback. It then sends the file with
     * the word's sample sentence to the repository; the score comes back through
     * RecordingScoreCallback.
     */
    private void submitRecording() {
        mTvRecordState.setText(R.string.tip_evaluating);
        recorder.stop();
        audioFile = recorder.getOutputFile();
        userRepo.uploadRecording(word.getSampleSentence(), audioFile, new RecordingScoreCallback(this));
    }

    /**
     * The play icon is given 20 dp square bounds because setCompoundDrawables draws a drawable at
     * the bounds it already has.
     */
    private void init() {
        inflate(getContext(), R.layout.custom_view_recording, this);
        ButterKnife.bind(this);
        mTvRecordState.setText(R.string.tip_start_recording);
        drawable = getResources().getDrawable(R.drawable.ic_play);
        drawable.setBounds(0, 0, ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
        mTvScore.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Only nextClickable is read here: true resumes the sentence animation and false pauses it.
     */
    @Override
    public void setButtonStates(boolean nextClickable, boolean plusClickable) {
        if (textAnimator == null) {
            return;
        }
        if (nextClickable) {
            textAnimator.resume();
        } else {
            textAnimator.pause();
        }
    }

    /**
     * Order matters: updateScoreText("") sets the start tip and re-enables skip, so the end tip
     * and the disabling of both buttons must come after it. If the recorder fails to start,
     * showResult("") stops the progress and returns to the empty-score state.
     */
    private void beginRecording() {
        mProgress.startProgressAnimation();
        updateScoreText("");
        mTvRecordState.setText(R.string.tip_end_recording);
        buttons.setActionsEnabled(false);
        try {
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            showResult("");
        }
    }

    /**
     * Colours the sample sentence from the scoring response. The styled text goes through the
     * animator when one exists and is set directly otherwise.
     */
    public void showSpannedSentence(RecordingResponse response) {
        SpannableStringBuilder builder =
                response.getSpannedStr(
                        word.getSampleSentence(),
                        getResources().getColor(R.color.colorAccentDark)
                );
        if (textAnimator != null) {
            textAnimator.attachTo(mTvSentence, builder);
        } else {
            mTvSentence.setText(builder);
        }
    }

    public void showResult(String score) {
        updateScoreText(score);
        mProgress.stopProgressAnimation();
    }

    /**
     * An empty string hides the score (INVISIBLE keeps its space), restores the start tip and
     * calls reset(false), leaving only skip enabled. A score such as "80" is shown, switches to
     * the restart tip and enables next.
     */
    public void updateScoreText(String text) {
        mTvScore.setText(text);
        mTvScore.setVisibility(TextUtils.isEmpty(text)
                ? View.INVISIBLE
                : View.VISIBLE);
        mTvRecordState.setText(TextUtils.isEmpty(text)
                ? R.string.tip_start_recording
                : R.string.tip_restart_recording);
        if (buttons != null) {
            buttons.reset(!TextUtils.isEmpty(text));
        }
    }

    public View getButtons() {
        return buttons;
    }

    public WordBean getWord() {
        return word;
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
        if (buttons != null) {
            buttons.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_score, R.id.btn_record})
    @Override
    public void onClick(View v) {
        // Clicks do nothing until setListener has supplied a listener.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_score:
                // Playback needs both a shown score and a file from an earlier submit.
                if (TextUtils.isEmpty(mTvScore.getText()) || audioFile == null) {
                    return;
                }
                mPlayer.setAudioSource(audioFile.getAbsolutePath());
                break;
            case R.id.btn_record:
                if (recorder.isRecording()) {
                    submitRecording();
                } else {
                    mPlayer.stop();
                    setButtonStates(false, false);
                    mListener.onRecordStart();
                    checkPermissionAndRecord();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recorder != null)
            recorder.stop();
    }

    /**
     * The same listener goes to the buttons, so skip and next reach it directly.
     */
    public void setListener(RecordingButtons buttons, UserRepo repo,
                            RecordingListener listener) {
        this.buttons = buttons;
        userRepo = repo;
        mListener = listener;
        buttons.setListener(listener);
    }

    /**
     * Clears the score, then wraps the sentence in a RecordingSpan driven by the audio GIF asset,
     * whose frame callback invalidates the sentence view. If this fails, the plain sentence is
     * shown.
     */
    @Override
    public void setWord(WordBean word) {
        this.word = word;
        updateScoreText("");
        try {
            textAnimator = new RecordingSpan(this,
                    new GifDrawable(
                            getContext().getAssets().open("gif_audio.gif"), () -> {
                        if (mTvSentence != null)
                            mTvSentence.postInvalidate();
                    }
                    ), true);
            textAnimator.attachTo(mTvSentence, word.getSampleSentence());
        } catch (Exception e) {
            e.printStackTrace();
            mTvSentence.setText(word.getSampleSentence());
        }
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        if (buttons != null) {
            buttons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry to the private beginRecording for code outside this class.
     */
    public static void startRecordingOf(Recording recording) {
        recording.beginRecording();
    }

    public interface RecordingListener {
        void onSkip();

        void onNext();

        void onRetry();

        void onRecordStart();

        void onResult(RecordingResponse result);
    }
}
