/*
 * A row of skip and next buttons that forwards their clicks to a Recording.RecordingListener. Its
 * enabled state is driven by Recording: both buttons are disabled while recording. After each
 * score update, skip is enabled, and next is enabled only when a score is shown.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.syritra.jgdc.R;

public class RecordingButtons extends ConstraintLayout implements View.OnClickListener {
    /**
     * Null until setListener; clicks are ignored while it is null.
     */
    public Recording.RecordingListener mListener;

    public Button skipButton;
    public Button mBtnNext;

    public RecordingButtons(Context context) {
        this(context, null);
    }

    public RecordingButtons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_view_recording_buttons, this);
        skipButton = findViewById(R.id.btn_skip);
        mBtnNext = findViewById(R.id.btn_next);
        skipButton.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    /**
     * Sets both buttons at once; Recording passes false when recording begins.
     */
    public void setActionsEnabled(boolean enabled) {
        skipButton.setEnabled(enabled);
        mBtnNext.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                mListener.onNext();
                break;
            case R.id.btn_skip:
                mListener.onSkip();
                break;
            default:
                break;
        }
    }

    /**
     * reset(false) leaves only skip usable; reset(true) enables both.
     */
    public void reset(boolean hasResult) {
        skipButton.setEnabled(true);
        mBtnNext.setEnabled(hasResult);
    }

    public void setListener(Recording.RecordingListener listener) {
        mListener = listener;
    }
}
