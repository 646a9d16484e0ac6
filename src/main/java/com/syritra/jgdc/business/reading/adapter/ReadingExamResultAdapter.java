/*
 * Lists each graded quiz question with its position, a correct or incorrect status line in green
 * or red, and the question text joined with its answer and analysis. The share and feedback
 * buttons appear only on the last row, and their clicks are passed to the adapter's child click
 * listener.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

import java.util.List;

public class ReadingExamResultAdapter extends BaseQuickAdapter<LessonEvaluateBean.QuizBean, BaseViewHolder> {
    public ReadingExamResultAdapter(@Nullable List<LessonEvaluateBean.QuizBean> data) {
        super(R.layout.item_reading_exam_result, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LessonEvaluateBean.QuizBean item) {
        // The 1-based position is drawn at 30sp ahead of the total. For adapter position 2 of 5
        // rows, it shows "3/5".
        helper.setText(R.id.tv_curr_idx, new SpanUtils()
                .append((helper.getAdapterPosition() + 1) + "")
                .setFontSize(30, true)
                .append("/" + getData().size())
                .create())
                .setText(R.id.tv_state, String.format(mContext.getString(
                        item.isCorrect() ? R.string.reading_exam_result_correct
                                : R.string.reading_exam_result_incorrect), helper.getAdapterPosition() + 1))
                .setTextColor(R.id.tv_state, mContext.getResources().getColor(
                        item.isCorrect() ? R.color.color00b774 : R.color.colorF7572A))
                .setText(R.id.tv_content, item.getQuestion() + item.getAnswerStr() + item.getAnalysis())
                .setGone(R.id.ll_buttons, (helper.getAdapterPosition() + 1) == getData().size())
                .addOnClickListener(R.id.btn_share, R.id.btn_feedback);
    }
}
