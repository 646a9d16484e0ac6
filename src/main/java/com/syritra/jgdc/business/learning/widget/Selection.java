/*
 * Shows one quiz word with an animated audio icon and a list of definition options, and reports a
 * single answer to a SelectionListener. setWord stores the word, attaches the gif span to the word
 * text and clears the answered flag. setOptions loads the options into the adapter, and show makes
 * the view visible and resumes the gif. Only the first option click counts; later clicks are
 * ignored until the next setWord.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;

import app.learning.callback2.GifDrawable;
import app.learning.callback2.WordView;
import app.learning.callback2.SelectionActionClick;
import app.learning.callback2.ClickableAnimatedSpan;

import java.util.List;

public class Selection extends ConstraintLayout implements WordView {

    /**
     * onResult gets true when the clicked option matches the word and false for any other option
     * with a non-negative id; onUnknown is called for an option with a negative id.
     */
    public interface SelectionListener {
        void onResult(boolean value);
        void onUnknown();
        void onRetry();
    }

    public TextView mTvWord;
    public ClickableAnimatedSpan gifPlayer;
    public OptionAdapter mAdapter;

    public WordBean word;
    /**
     * Set by the first option click and cleared by setWord; convert reads it to choose between the
     * unanswered style and the answered style.
     */
    public boolean answered = false;

    /**
     * When true, the last option is treated as the unknown choice: it gets bold text and no stroke
     * background.
     */
    public boolean withUnknown = true;

    public SelectionListener mListener;

    public void setListener(SelectionListener mListener) {
        this.mListener = mListener;
    }

    public void setWithUnknown(boolean withUnknown) {
        this.withUnknown = withUnknown;
    }

    public Selection(Context context) {
        this(context, null);
    }

    public Selection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_view_selection, this, true);
        RecyclerView rvOptions = findViewById(R.id.rv_options);
        mTvWord = findViewById(R.id.tv_word);
        mAdapter = new OptionAdapter(null);
        rvOptions.setAdapter(mAdapter);
    }

    @Override
    public void setButtonStates(boolean play, boolean next) {
        if (gifPlayer != null) {
            if (play)
                gifPlayer.resume();
            else
                gifPlayer.pause();
        }
    }

    public WordBean getWord() {
        return word;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    private void reset() {
        answered = false;
        // Pausing here keeps the gif still until show resumes it.
        setButtonStates(false, true);
    }

    @Override
    public void setWord(WordBean word) {
        this.word = word;
        try {
            // The gif is read from assets, and its callback posts an invalidate of the word text
            // so the span redraws. Any failure here falls back to the plain word text without the
            // icon.
            gifPlayer = new SelectionActionClick(this, new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                if (mTvWord != null)
                    mTvWord.postInvalidate();
            }), true);
            gifPlayer.attachTo(mTvWord, word.getWord(), Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
            mTvWord.setText(word.getWord());
        }
        reset();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        setButtonStates(true, true);
    }

    public void setOptions(List<WordBean> options) {
        mAdapter.setNewData(options);
    }

    private class OptionAdapter extends BaseQuickAdapter<WordBean, BaseViewHolder> {

        public OptionAdapter(@Nullable List<WordBean> data) {
            super(R.layout.item_selection_option, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WordBean item) {
            Button btnOption = helper.getView(R.id.btn_option);
            btnOption.setText(item.getDefinition());

            if (answered) {
                // Once answered, only the correct word's row gets a new style; every other row
                // keeps the style it already had.
                if (item.equals(word)) {
                    btnOption.setTextColor(Selection.this.getContext().getResources().getColor(R.color.colorFFFFFF));
                    btnOption.setBackgroundResource(R.drawable.bg_button_learning_recognize_correct);
                }
            } else {
                btnOption.setTextColor(Selection.this.getContext().getResources().getColor(R.color.color43C6AC));
                // With the "unknown" option, the last item has no stroke background
                if (withUnknown)
                    btnOption.setBackgroundResource(helper.getAdapterPosition() == getData().size() - 1 ? 0 : R.drawable.bg_button_stroke_main);
                else
                    btnOption.setBackgroundResource(R.drawable.bg_button_stroke_main);
            }

            if (withUnknown) {
                // For example, four definitions plus the unknown option make five items, and only
                // position 4 is bold.
                btnOption.setTypeface(null, helper.getAdapterPosition() == getData().size() - 1 ? Typeface.BOLD : Typeface.NORMAL);
            } else {
                btnOption.setTypeface(null, Typeface.NORMAL);
            }

            btnOption.setOnClickListener(v -> {
                if (answered)
                    return;
                answered = true;
                // Correctness rests on WordBean equality between the shown word and the clicked
                // option.
                if (word.equals(item)) {
                    if (mListener != null)
                        mListener.onResult(true);
                    btnOption.setTextColor(Selection.this.getContext().getResources().getColor(R.color.colorFFFFFF));
                    btnOption.setBackgroundResource(R.drawable.bg_button_learning_recognize_correct);
                } else if (item.getId() >= 0) {
                    if (mListener != null)
                        mListener.onResult(false);
                    btnOption.setTextColor(Selection.this.getContext().getResources().getColor(R.color.colorFFFFFF));
                    btnOption.setBackgroundResource(R.drawable.bg_button_learning_recognize_incorrect);

                    // Rebinding the correct word's row runs convert with answered set, which
                    // paints it in the correct style next to the wrong choice.
                    notifyItemChanged(getData().indexOf(word));
                } else {
                    if (mListener != null)
                        mListener.onUnknown();
                    // The unknown option loses its background, and the correct row is highlighted
                    // the same way as after a wrong answer.
                    btnOption.setBackgroundResource(0);
                    notifyItemChanged(getData().indexOf(word));
                }
            });
        }
    }


}
