/*
 * Holds the skip and prompt buttons of the spelling quiz and forwards their clicks to a single
 * ButtonsListener, ignoring clicks while no listener is set. Presses reach onClick, which init
 * registers, and onViewClicked carries the same routing for the annotation-based binding.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.syritra.jgdc.R;

public class SpellingButtons extends ConstraintLayout implements View.OnClickListener {

    public Button btnSkip;
    public Button btnPrompt;

    /**
     * Set by setListener; Spelling.setListener puts a SpellingInputListener here.
     */
    public ButtonsListener mListener;

    public SpellingButtons(Context context) {
        this(context, null);
    }

    public SpellingButtons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpellingButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each button registers this view as its click listener, so presses arrive in onClick.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_view_spelling_buttons, this, true);
        btnSkip = findViewById(R.id.btn_skip);
        btnPrompt = findViewById(R.id.btn_prompt);
        btnSkip.setOnClickListener(this);
        btnPrompt.setOnClickListener(this);
    }

    /**
     * Same routing as onClick; ids other than the two buttons fall through the switch and are
     * ignored.
     */
    @OnClick({R.id.btn_skip, R.id.btn_prompt})
    public void onViewClicked(View view) {
        if (null == mListener) return;
        switch (view.getId()) {
            case R.id.btn_prompt:
                mListener.onPrompt();
                break;
            case R.id.btn_skip:
                mListener.onSkip();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (null == mListener) return;
        switch (view.getId()) {
            case R.id.btn_prompt:
                mListener.onPrompt();
                break;
            case R.id.btn_skip:
                mListener.onSkip();
                break;
        }
    }

    public void setListener(ButtonsListener listener) {
        mListener = listener;
    }

    public interface ButtonsListener {
        void onSkip();
        void onPrompt();
    }
}
