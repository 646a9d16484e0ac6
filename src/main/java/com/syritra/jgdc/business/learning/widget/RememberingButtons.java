/*
 * Holds the go-detail button under a Remembering card and reports its clicks as onGoDetail(true,
 * type). Here type is the content type Remembering last set. It implements WordView so it can be
 * shown and hidden like the card, but it ignores word and button-state updates.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;

import app.learning.callback2.WordView;

public class RememberingButtons extends LinearLayout implements WordView {
    @BindView(R.id.btn_go_detail)
    public Button mBtnGoDetail;

    /**
     * Null until setListener; clicks are dropped while it is null.
     */
    public RememberingButtonsListener mListener;
    /**
     * Starts as TYPE_MNEMONIC, so a click before any setType reports that type.
     */
    public int type = Remembering.TYPE_MNEMONIC;

    public RememberingButtons(Context context) {
        this(context, null);
    }

    public RememberingButtons(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RememberingButtons(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.custom_view_remembering_buttons, this);
        ButterKnife.bind(this);
    }

    /**
     * Bound for btn_go_detail only, so the id switch has a single live case.
     */
    @OnClick(R.id.btn_go_detail)
    public void onViewClicked(View view) {
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_go_detail:
                // showDetail is always true from this button.
                mListener.onGoDetail(true, getType());
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setButtonStates(boolean nextClickable, boolean plusClickable) {
    }

    @Override
    public void setWord(WordBean word) {
    }

    public RememberingButtons setLabels(String word, String mark) {
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Remembering passes TYPE_SENTENCE or TYPE_MNEMONIC here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setListener(RememberingButtonsListener listener) {
        mListener = listener;
    }

    public interface RememberingButtonsListener {
        void onGoDetail(boolean showDetail, int type);
    }
}
