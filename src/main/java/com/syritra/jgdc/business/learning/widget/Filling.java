/*
 * Fill-in-the-blank exercise view. The sentence goes into a TextView driven by
 * BlankTextController, and each option word becomes a tappable chip in a FlowLayout. Tapping a
 * chip fills the controller's next blank, and tapping a filled blank puts its word back and
 * re-enables the matching chip. Once the controller reports every blank filled, the
 * FillingListener gets the result, and further chip taps are ignored until setWord runs again.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import app.learning.callback2.WordView;
import com.syritra.jgdc.data.bean.WordBean;
import com.zhy.view.flowlayout.FlowLayout;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class Filling extends ConstraintLayout implements WordView {
    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.tfl_option_container)
    FlowLayout mTflOptionContainer;
    private List<FillingOption> optionWords;
    private WordBean word;
    private BlankTextController mController;
    private FillingListener mListener;
    /**
     * Set once the listener has been told the answer is complete; it blocks chip taps from then
     * on.
     */
    private boolean finished = false;

    public Filling(Context context) {
        this(context, null);
    }

    public Filling(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Filling(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout to this view, so ButterKnife can find
        // the children from the returned root.
        ViewGroup viewRoot = (ViewGroup) inflate(getContext(), R.layout.custom_view_filling, this);
        ButterKnife.bind(this,viewRoot);
        // Created after binding, since it needs mTvSentence to be set.
        mController = new BlankTextController(mTvSentence);
    }

    public WordBean getWord() {
        return word;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public void setListener(FillingListener listener) {
        mListener = listener;
    }

    @Override
    public void setWord(WordBean word) {
        this.word = word;
        // One params object with 16dp right and bottom margins is shared by every chip.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
        int dp16 = ConvertUtils.dp2px(16.0F);
        lp.rightMargin = dp16;
        lp.bottomMargin = dp16;
        // State from a previous word is dropped here: finished is cleared and the old chips are
        // removed before new ones are added.
        optionWords = this.word.getOptionWords();
        finished = false;
        mTflOptionContainer.removeAllViews();
        for (FillingOption option : optionWords) {
            TextView optionView = (TextView) inflate(getContext(), R.layout.item_filling_option, null);
            optionView.setText(option.getText());
            optionView.setLayoutParams(layoutParams);
            // The option itself is the tag, so the blank-tap handler can find this chip with
            // findViewWithTag.
            optionView.setTag(option);
            mTflOptionContainer.addView(optionView);
            optionView.setOnClickListener(v -> {
                if (finished) {
                    return;
                }
                // The chip is disabled before the fill attempt, and the option is marked selected
                // only if fillNextBlank returns true.
                v.setEnabled(false);
                if (mController.fillNextBlank(option.getText())) {
                    option.setSelected(true);
                    // finished is set only when a listener is present and the controller reports
                    // every blank filled.
                    if (mListener != null && mController.isFinish()) {
                        mListener.onFinished(mController.isCorrect());
                        finished = true;
                    }
                }
            });
        }
        // 点击已填入的空位时，把对应选项恢复为可选
        mController.setWord(this.word, (v, position, span) -> {
            // A null span means the tap hit no blank, and a span of type BLANK is still empty, so
            // neither one restores an option.
            if (span == null) {
                return;
            }
            // Matching is by text: every option whose text equals the span's text is unselected
            // and its chip re-enabled, and resetBlank runs once for each match.
            for (FillingOption o : optionWords) {
                if (o.getText().equals(span.getText()) && span.getType() != BlankSpan.BlankType.BLANK) {
                    o.setSelected(false);
                    mTflOptionContainer.findViewWithTag(o).setEnabled(true);
                    mController.resetBlank(span);
                }
            }
        });
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        // Asks the controller to display the correct answers in the sentence.
        mController.showCorrectAnswers();
    }

    @Override
    public void setButtonStates(boolean showAnalyse, boolean canNext) {

    }

    public static class FillingOption {
        private String text;
        private boolean selected;

        public FillingOption(String text) {
            this.text = text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getText() {
            // Null text reads as an empty string, so the text comparison in setWord never gets
            // null from an option.
            if (text == null) {
                return "";
            }
            return text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public interface FillingListener {
        void onFinished(boolean correctly);

        void onRetry();
    }
}
