/*
 * Renders a reading quiz as a list where each question's options are radio buttons, built fresh at
 * every bind from the question's answer list. Picking an option records the choice on the question
 * bean, and a listener is told whenever an option of the last question is checked. The
 * check-answer button reveals the analysis only after the question has been answered. The host
 * reads the results back through countCorrectAnswers and isAllAnswered.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ReadingExamAdapter extends BaseQuickAdapter<LessonEvaluateBean.QuizBean, BaseViewHolder> {
    public final int gapSmall = ConvertUtils.dp2px(12);
    public final int gapLarge = ConvertUtils.dp2px(16);
    /**
     * A single params instance is shared by every option button this adapter creates, so changing
     * it changes the layout of all of them.
     */
    public final ViewGroup.MarginLayoutParams itemLayoutParams
            = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    public CompleteListener mCompleteListener;

    public ReadingExamAdapter(@Nullable List<LessonEvaluateBean.QuizBean> data) {
        super(R.layout.item_reading_exam, data);
        // Gives each option button a gapSmall (12dp) top margin, which spaces the options apart
        // vertically.
        itemLayoutParams.setMargins(0, gapSmall, 0, 0);
    }

    private int getColor(@ColorRes int colorId) {
        return mContext.getResources().getColor(colorId);
    }

    public void setCompleteListener(CompleteListener listener) {
        mCompleteListener = listener;
    }

    /**
     * Compares each question's latest choice with its correct index. For example, temp answers {0,
     * 2, 1} against results {0, 1, 1} give 2. A question that was never answered counts only if
     * its temp value happens to equal the result.
     */
    public int countCorrectAnswers() {
        int result = 0;
        for (LessonEvaluateBean.QuizBean bean : getData()) {
            final int answer = bean.getUserAnswerTemp();
            if (answer == bean.getResult()) {
                result++;
            }
        }
        return result;
    }

    /**
     * All questions have been answered.
     *
     * @return Whether all completed
     */
    public boolean isAllAnswered() {
        // A userResult of -1 marks an unanswered question. An empty list counts as all answered.
        for (LessonEvaluateBean.QuizBean bean : getData()) {
            if (bean.getUserResult() == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LessonEvaluateBean.QuizBean item) {
        // The correct index becomes a letter by adding it to 'A', so a result of 2 shows 'C'.
        // setGone(id, true) shows the view, so exactly one of the button and the analysis is
        // visible.
        helper.setText(R.id.tv_content, item.getQuestion())
                .setText(R.id.tv_reading_answer
                        , new SpanUtils()
                                .append("答案解析：正确答案" + ((char) (item.getResult() + 'A')) + "\n")
                                .setForegroundColor(Color.BLACK).setFontSize(17, true)
                                .append(item.getAnalysis())
                                .create())
                .setGone(R.id.btn_check_answer, !item.isAnswerShow())
                .setGone(R.id.tv_reading_answer, item.isAnswerShow());

        RadioGroup group = helper.getView(R.id.rg_options);
        // The listener is detached first so that re-checking the stored choice below does not
        // overwrite the answer or fire onComplete during binding.
        group.setOnCheckedChangeListener(null);
        // indexOfChild matches the option index because the group holds only the option buttons,
        // added in list order. The temp answer follows every change, while userResult keeps only
        // the first choice.
        RadioGroup.OnCheckedChangeListener listener = (radioGroup, id) -> {
            item.setUserAnswerTemp(radioGroup.indexOfChild(group.findViewById(id)));
            if (item.getUserResult() == -1) {
                item.setUserResult(radioGroup.indexOfChild(group.findViewById(id)));
            }

            // This fires on every check in the last question, including later changes, not just on
            // the first answer.
            if (helper.getAdapterPosition() == getData().size() - 1 && mCompleteListener != null) {
                mCompleteListener.onComplete();
            }
        };
        // Recycled holders still hold the previous question's buttons, so they are cleared before
        // fresh ones are added. The latest stored choice is checked again.
        group.removeAllViews();
        for (int i = 0; i < item.getAnswerList().size(); i++) {
            RadioButton button = createOptionButton(item.getAnswerList().get(i), i,
                    item.getResult());
            group.addView(button);
            // The stored choice is restored only after the question has been answered at least
            // once.
            if (item.getUserResult() != -1 && i == item.getUserAnswerTemp()) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener(listener);

        // The shown state is saved on the bean so a recycled holder rebinds with the analysis
        // still visible.
        helper.getView(R.id.btn_check_answer).setOnClickListener(view -> {
            if (item.getUserResult() == -1) {
                ToastUtils.showShort("请先完成当前题目");
                return;
            }
            item.setAnswerShow(true);
            helper.setGone(R.id.btn_check_answer, false)
                    .setGone(R.id.tv_reading_answer, true);
        });
    }

    private RadioButton createOptionButton(String option,
                                           final int idx,
                                           final int answerResult) {
        RadioButton button = new RadioButton(mContext);
        button.setText(option);
        button.setTextSize(15);
        // Removing the button drawable hides the radio circle, so only the text and background
        // mark the state.
        button.setButtonDrawable(null);
        button.setLayoutParams(itemLayoutParams);
        button.setPaddingRelative(gapLarge, gapSmall, gapLarge, gapSmall);
        button.setTextColor(getColor(R.color.color4A4A4A));
        button.setBackgroundResource(R.drawable.bg_reading_exam_normal);
        // On any check change, the background switches to the correct or incorrect style depending
        // on whether this option is the right one. The text turns white only while the option is
        // checked.
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.setTextColor(getColor(isChecked
                    ? R.color.colorFFFFFF : R.color.color4A4A4A));
            compoundButton.setBackgroundResource(idx == answerResult ? R.drawable.bg_reading_exam_correct
                    : R.drawable.bg_reading_exam_incorrect);
        });
        return button;
    }

    public static class Decoration extends RecyclerView.ItemDecoration {
        public final int sideSpacing = ConvertUtils.dp2px(16);

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 16dp to the left, top and right of each row, with no bottom offset.
            outRect.set(sideSpacing, sideSpacing, sideSpacing, 0);
        }
    }

    public interface CompleteListener {
        /**
         * Callback when an option of the last question is checked.
         */
        void onComplete();
    }
}
