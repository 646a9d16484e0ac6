/*
 * Binds exam entries to cards. From each bean's eligibility, end state, exam key and game length
 * it picks one of five statuses, and that status sets the card title, texts, button visibility and
 * click handling. Start and share taps go to an optional listener.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.data.bean.ExamBean;
import com.syritra.jgdc.data.http.request.SubmitExamRequest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ExamAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {
    /**
     * Used only inside convert to choose the card layout, never stored on the bean.
     */
    public static final int STATUS_IN_PROGRESS = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_PASSED = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_NO_EXAM = 4; // 半年/一年笃局，无需测试

    /**
     * Shared by every bind to print month and day. The duration title joins two such dates with a
     * double dash.
     */
    public SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    public Gson gson = new Gson();

    public interface ExamListener {
        void onStart(ExamBean exam);

        void onShare(ExamBean exam);
    }

    public ExamListener mListener;

    /**
     * convert stores no listener. Each click handler reads mListener when tapped, so a listener
     * set after binding still receives taps.
     */
    public void setListener(ExamListener listener) {
        mListener = listener;
    }

    public ExamAdapter(@Nullable List<ExamBean> data) {
        super(R.layout.item_my_exam, data);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(BaseViewHolder helper, ExamBean item) {
        // Rows start as in progress. Eligibility 2 means failed. Otherwise, an ended game with a
        // non-empty exam key counts as passed, and an ended game without one is ready for the
        // exam.
        int status = STATUS_IN_PROGRESS;
        if (item.getExamEligible() == 2) {// examEligible 2: 笃局失败
            status = STATUS_FAILED;
        } else {
            if (item.isGameEnded()) {
                if (!TextUtils.isEmpty(item.getExamKey())) {
                    status = STATUS_PASSED;
                } else {
                    status = STATUS_READY;
                }
            }
        }
        // This check runs after the others, so a yearly or half-yearly game always shows the
        // no-exam card, even when it would have been failed or passed.
        if (item.isYearlyGame() || item.isHalfYearlyGame()) {
            status = STATUS_NO_EXAM;
        }

        String duration = String.format("%s——%s", format.format(item.getEffectAt()), format.format(item.getExpireAt()));
        CardContainer cardContainer = (CardContainer) helper.getView(R.id.cv_container);
        // Re-enabled on every bind because the failed case turns the title off, and a recycled
        // view would keep it off.
        cardContainer.setTitleEnabled(true);

        switch (status) {
            case STATUS_IN_PROGRESS:
                // Each case sets every text, the button visibility and the row listener, so no
                // state leaks between reused views.
                cardContainer.setTitle(duration).setSecondaryTitle("笃局进行中");
                helper.setText(R.id.tv_correct_count, "正确词数 0")
                        .setText(R.id.tv_detail, "")
                        .setGone(R.id.btn_action, false)
                        .itemView.setOnClickListener(null);
                break;
            case STATUS_READY:
                cardContainer.setTitle(duration).setSecondaryTitle("笃局成功");
                // Either a tap on the whole row or a tap on the button starts the exam.
                helper.setText(R.id.btn_action, "开始测试")
                        .setText(R.id.tv_correct_count, "正确词数 0/30")
                        .setText(R.id.tv_detail, "")
                        .setGone(R.id.btn_action, true)
                        .itemView.setOnClickListener((view) -> {
                    if (mListener != null) {
                        mListener.onStart(item);
                    }
                });
                helper.getView(R.id.btn_action).setOnClickListener((view) -> {
                    if (mListener != null) {
                        mListener.onStart(item);
                    }
                });
                break;
            case STATUS_PASSED:
                // An empty details string gives a default payload. Otherwise the JSON is parsed,
                // and the size of its correct list is shown out of 30.
                SubmitExamRequest.Payload payload;
                if (TextUtils.isEmpty(item.getExamDetails())) {
                    payload = new SubmitExamRequest.Payload();
                } else {
                    payload = gson.fromJson(item.getExamDetails(), SubmitExamRequest.Payload.class);
                }
                cardContainer.setTitle(duration).setSecondaryTitle("笃局成功");
                // The amount is divided by 100 and printed with %d, so any remainder is dropped:
                // for example, 1950 shows as 19. The amount is shown only when exam details exist.
                helper.setText(R.id.btn_action, "分享成绩")
                        .setText(R.id.tv_correct_count, String.format("正确词数 %d/30", payload.correct.size()))
                        .setText(R.id.tv_detail, !TextUtils.isEmpty(item.getExamDetails()) ?
                                String.format("%d元学习保证金", item.getExamReturnAmount() / 100) : "")
                        .setGone(R.id.btn_action, true)
                        .itemView.setOnClickListener(null);

                // Sharing starts from the button only, and the row click is cleared above.
                helper.getView(R.id.btn_action).setOnClickListener((view) -> {
                    if (mListener != null) {
                        mListener.onShare(item);
                    }
                });

                break;
            case STATUS_FAILED:
                cardContainer.setTitle(duration).setSecondaryTitle("笃局失败").setTitleEnabled(false);
                helper.setText(R.id.tv_correct_count, "无法参加测试")
                        .setText(R.id.tv_detail, "")
                        .setGone(R.id.btn_action, false).itemView.setOnClickListener(null);
                break;
            case STATUS_NO_EXAM:
                cardContainer.setTitle(duration)
                        .setSecondaryTitle("");
                // Half-yearly games read 180 days and yearly games read 360.
                helper
                        .setText(R.id.tv_correct_count, String.format("该笃局为%d天笃局，无需测试", item.isHalfYearlyGame() ? 180 : 360))
                        .setText(R.id.tv_detail, "")
                        .setGone(R.id.btn_action, false)
                        .itemView
                        .setOnClickListener(null);
                break;
            default:
                break;
        }
    }
}
