/*
 * Runs a lesson's end-of-lesson quiz as a horizontal RecyclerView pager with one question per
 * page, then submits the answers and moves on to the completion screen. onCreate reads the lesson
 * from the intent, then initView sets up the list, bindListeners wires the toolbar, scroll and
 * adapter callbacks, and setupAdapterData loads the quiz list. The next and previous buttons move
 * between pages. The last next press, or the adapter's complete callback, calls submitAnswers.
 * That either sends the answers through readingRepo or, for locked or free lessons, goes straight
 * to loadEvaluate. finishLessonAndReport opens ReadingCompleteActivity, possibly an achievement
 * card, and closes this screen.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.reading.adapter.HorizontalNoScrollManager;
import com.syritra.jgdc.business.reading.adapter.ReadingExamAdapter;
import com.syritra.jgdc.business.reading.dialog.AddressNoticeDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;
import com.syritra.jgdc.data.http.request.reading.ReadingSubmitRequest;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.reading.listener.ReadingExamCallback;
import app.reading.listener.ReadingExamScrollListener;
import app.reading.listener.ReadingPlanCallback;
import app.reading.lesson.ReadingSubscriptionUtil;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class ReadingExamActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and possibly null; submitAnswers and finishLessonAndReport
     * return early when it or its parts are missing.
     */
    public LessonContentResponse mData;
    public ReadingExamAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    public ReadingCompleteDialog completeDialog;
    public final ReadingRepo readingRepo = new ReadingRepo();

    /**
     * The elapsed time stored here is later forwarded unchanged as the time shown on the
     * completion screen.
     */
    public static Intent createIntent(Context context, LessonContentResponse lessonContent, int elapsedTime) {
        Intent intent = new Intent(context, ReadingExamActivity.class);
        intent.putExtra(LESSON, lessonContent);
        intent.putExtra(TIME, elapsedTime);
        return intent;
    }

    private void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        // The snap helper makes each scroll settle on one question, which is why the last visible
        // position can serve as the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvQuestion);
        mLayoutManager = new HorizontalNoScrollManager(this);
        mRvQuestion.setLayoutManager(mLayoutManager);
        // The adapter starts empty; setupAdapterData fills it after the listeners are attached.
        mAdapter = new ReadingExamAdapter(null);
        mRvQuestion.setAdapter(mAdapter);
        mRvQuestion.addItemDecoration(new ReadingExamAdapter.Decoration());

        // The previous button starts hidden because the first page is showing; updatePageIndex
        // shows it once the position passes 0.
        mBtnPrevious.setVisibility(View.INVISIBLE);
        mTvSubmitTip.setVisibility(View.GONE);
    }

    private void setupAdapterData() {
        if (mData != null && mData.getLessonEvaluate() != null) {
            mAdapter.setNewData(mData.getLessonEvaluate().getQuizList());
            if (mAdapter.getData().size() == 1) {
                // 只有一道题时显示‘完成学习’按钮、背景和提示
                mBtnNext.setText(R.string.learning_complete);
                mBtnNext.setBackgroundResource(R.drawable.bg_reading_complete_tag);
                mTvSubmitTip.setVisibility(View.VISIBLE);
            }
        }

        updatePageIndex();
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mRvQuestion.addOnScrollListener(new ReadingExamScrollListener(this));
        // This path submits with needUpdatePlan false, while pressing next on the last question
        // passes true.
        mAdapter.setCompleteListener(() -> submitAnswers(false));
    }

    private void updatePageIndex() {
        // For example, with 5 questions and the third one showing, curr is 2 and the label reads
        // "3/5" with the "3" enlarged.
        int curr = mLayoutManager.findLastVisibleItemPosition();

        mBtnPrevious.setVisibility(curr > 0 ? View.VISIBLE : View.INVISIBLE);
        // A position of -1, returned when nothing is laid out, is clamped so the counter starts at
        // 1.
        String currStr = "" + (Math.max(curr, 0) + 1);
        String totalStr = "" + mAdapter.getItemCount();
        mTvCurrIdx.setText(new SpanUtils()
          .append(currStr)
          .setFontSize(30, true)
          .append("/")
          .append(totalStr)
          .create());
    }

    // Accessors used by the scroll listener and the request callbacks
    public static void callUpdatePageIndex(ReadingExamActivity activity) {
        activity.updatePageIndex();
    }

    public static LinearLayoutManager getLayoutManager(ReadingExamActivity activity) {
        return activity.mLayoutManager;
    }

    public static LessonContentResponse getLessonData(ReadingExamActivity activity) {
        return activity.mData;
    }

    public static void callLoadEvaluate(ReadingExamActivity activity, boolean needUpdatePlan) {
        activity.loadEvaluate(needUpdatePlan);
    }

    public static void callFinishLessonAndReport(ReadingExamActivity activity, boolean needUpdatePlan) {
        activity.finishLessonAndReport(needUpdatePlan);
    }

    private void showCompleteDialog(int status, int correctCount) {

        // The dialog is built on first use with the current lesson data and then reused.
        if (completeDialog == null) {
            completeDialog = new ReadingCompleteDialog(this, mData);
        }
        completeDialog.show(status, correctCount);
    }

    private void showFinishDialog() {
        if (completeDialog == null) {
            completeDialog = new ReadingCompleteDialog(this, mData);
        }
        // Status -1 with 0 correct is the value this dialog receives for a finish-only display.
        completeDialog.show(-1, 0);
    }

    /**
     * 展示地址提醒对话框, 点击之后跳转至赠品选择
     */
    private void showAddressNotice() {
        AddressNoticeDialog dialog = new AddressNoticeDialog(this);
        // Tapping through the notice opens ReadingGiftSelectionActivity.
        dialog.showWithListener(() -> ActivityUtils.startActivity(ReadingGiftSelectionActivity.class));
    }

    /**
     * 提交用户的答案
     */
    private void submitAnswers(boolean needUpdatePlan) {
        if (mData == null
          || mData.getLessonDetail() == null
          || mData.getLessonEvaluate() == null) {
            return;
        }

        // Locked or free lessons send no answers and request the plan directly, using whether the
        // lesson is today's as the flag instead of the caller's value.
        if (mData.isLocked() || mData.getLessonDetail().isFree()) {
            loadEvaluate(mData.getLessonDetail().isTodayLearning());
            return;
        }

        showLoading();
        // The request carries the lesson id and the adapter's quiz items; ReadingExamCallback
        // receives the result together with needUpdatePlan.
        readingRepo.submitReading(ReadingSubmitRequest.create(mData.getLessonDetail().getLessonId(), mAdapter.getData()),
          new ReadingExamCallback(this, needUpdatePlan));
    }

    @OnClick({R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                // at first page, return
                if (mLayoutManager.findLastVisibleItemPosition() <= 0) {
                    return;
                }
                // scroll back to the previous question
                mRvQuestion.smoothScrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition() - 1);
                break;
            case R.id.btn_next:
                int currPosition = mLayoutManager.findLastVisibleItemPosition();
                // The adapter items are cast to QuizBean, so the quiz list must hold only that
                // type.
                LessonEvaluateBean.QuizBean currQuiz = (LessonEvaluateBean.QuizBean) mAdapter.getData().get(currPosition);
                if (currQuiz.getUserAnswerTemp() == -1) {
                    // when user doesn't select result in the current page
                    // no need to continue
                    ToastUtils.showShort("请先完成当前题目");
                    return;
                }

                // For example, with 5 questions a press at position 4 gives 5 ≥ 5 and submits; at
                // position 3 it scrolls to the next page.
                if (currPosition + 1 >= mLayoutManager.getItemCount()) {
                    // the last question, submit the answers
                    submitAnswers(true);
                } else {
                    // scrollTo next page
                    mRvQuestion.smoothScrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition() + 1);
                }
        }
    }

    /**
     * 答题结束, 打开完成页, 达到指定天数时打开成就卡片
     */
    private void finishLessonAndReport(boolean needUpdatePlan) {
        if (mData == null
          || mData.getLessonDetail() == null) {
            return;
        }

        // Any open ReadingLearningActivity screens are finished before the completion screen is
        // launched.
        WordsApp.finishActivitiesOf(ReadingLearningActivity.class);

        SPUtils mSpInfo = SPUtils.getInstance("userInfo");
        int subscriptionType = mSpInfo.getInt("readingSubscriptionType");
        int daysCurrent = mSpInfo.getInt("readingDaysCurrent", 0);
        PlanResponse planResponse = LearningManager.getInstance().getPlanResponse();
        // When the cached plan has an unfinished today entry, its status is set to 1 in memory.
        if (planResponse != null
          && planResponse.getTodayPlan() != null
          && !planResponse.getTodayPlan().isFinished()) {
            planResponse.getTodayPlan().setStatus(1);
        }
        int time = getIntent().getIntExtra(TIME, 0);
        // Without an adapter the result is 0 of 1, which keeps the total above zero for the
        // accuracy and the ring.
        int correctCount = mAdapter == null ? 0 : mAdapter.countCorrectAnswers();
        int totalCount = mAdapter == null ? 1 : mAdapter.getData().size();
        // The cash-back flag is passed only for an unlimited subscription and only when
        // needUpdatePlan is true.
        ReadingCompleteActivity.start(
          subscriptionType,
          daysCurrent,
          time,
          correctCount,
          totalCount,
          ReadingSubscriptionUtil.isUnlimitedSubscription() && needUpdatePlan,
          mData);

        // An achievement card opens on top only at day 21 for type 1, day 180 for type 2 and day
        // 360 for type 3; any other combination opens just the completion screen.
        switch (subscriptionType) {
            case 1: {
                if (daysCurrent == 21) {
                    ReadingAchievementCardActivity.start(this, 1);
                }
                break;
            }
            case 2:
                if (daysCurrent == 180) {
                    ReadingAchievementCardActivity.start(this, 2);
                }
                break;
            case 3:
                if (daysCurrent == 360) {
                    ReadingAchievementCardActivity.start(this, 3);
                }
                break;
            default:
        }
        finish();
    }

    /**
     * Both values come from the "userInfo" preferences; the result is true only for type 1 with an
     * id above 220.
     */
    public static boolean isReadingSubscriptionEligible() {
        SPUtils mSpInfo = SPUtils.getInstance("userInfo");
        int mSubscriptionType = mSpInfo.getInt("readingSubscriptionType");
        int mSubscriptionId = mSpInfo.getInt("readingSubscriptionId");

        return mSubscriptionType == 1 && mSubscriptionId > 220;
    }

    /**
     * 请求学习计划
     */
    private void loadEvaluate(boolean needUpdatePlan) {
        // The ReadingPlanCallback receives the plan and subscription-count response along with
        // needUpdatePlan.
        readingRepo.loadPlansAndCountSubscriptions(new ReadingPlanCallback(this, needUpdatePlan));
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Life Cycle Functions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public List<BaseRepo> getRepositories() {
        // readingRepo is the only repository this screen reports.
        List<BaseRepo> dataList = new ArrayList<>();
        dataList.add(readingRepo);
        return dataList;
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_question)
    public RecyclerView mRvQuestion;
    @BindView(R.id.btn_previous)
    public Button mBtnPrevious;
    @BindView(R.id.tv_curr_idx)
    public TextView mTvCurrIdx;
    @BindView(R.id.btn_next)
    public Button mBtnNext;
    @BindView(R.id.tv_submit_tip)
    public TextView mTvSubmitTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_exam);
        ButterKnife.bind(this);
        // The lesson must be read before setupAdapterData, which uses it to fill the question
        // list.
        mData = getIntent().getParcelableExtra(LESSON);
        initView();
        bindListeners();
        setupAdapterData();

    }

    /**
     * Intent keys used by createIntent and read back in onCreate and finishLessonAndReport.
     */
    private static final String LESSON = "lessonContent";
    private static final String TIME = "time";

}
