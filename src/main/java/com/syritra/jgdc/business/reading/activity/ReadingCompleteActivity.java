/*
 * Shows the result screen after a reading lesson. It displays the learning day, elapsed time,
 * accuracy, a correct-out-of-total ring, an optional cash-back notice, the subscription type, the
 * lesson date and a share button. Callers launch it through start, which packs every value into
 * intent extras under the key constants at the end of the class. onCreate binds the views, then
 * initView, initToolbar and refreshViews read those extras back. The share button either opens
 * gift selection or a share dialog. It picks between them with the same subscription and day
 * checks that refreshViews used to choose the button's label, so the label and the action agree.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.widget.CircleRateView;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.velterel.route.imageload.ImageLoader;
import app.reading.lesson.ReadingLessonText;
import app.reading.lesson.ReadingSubscriptionUtil;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习完成
 */
public class ReadingCompleteActivity extends BaseActivity {

    /**
     * Created in initView during onCreate; onViewClicked depends on it existing by the time the
     * button can be pressed.
     */
    public ShareDialog shareDialog;

    /**
     * Static launcher whose keys must match the ones refreshViews and onViewClicked read;
     * lessonData may be null, which hides the lesson date.
     */
    public static void start(int type, int days, int time, int correctCount, int totalCount,
      boolean isCashBack, LessonContentResponse lessonData) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(DAYS, days);
        bundle.putInt(TIME, time);
        bundle.putInt(CORRECT_COUNT, correctCount);
        bundle.putInt(TOTAL_COUNT, totalCount);
        bundle.putBoolean(CASH_BACK, isCashBack);
        bundle.putParcelable(LESSON_CONTENT, lessonData);
        ActivityUtils.startActivity(bundle, ReadingCompleteActivity.class);
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.btn_share)
    public Button mBtnShare;
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_learning_days)
    public TextView mTvLearningDays;
    @BindView(R.id.tv_cash_back)
    public TextView mTvCashBack;
    @BindView(R.id.progress_count)
    public CircleRateView mProgressCount;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_accuracy)
    public TextView mTvAccuracy;
    @BindView(R.id.tv_subscription_type)
    public TextView mTvSubscriptionType;
    @BindView(R.id.tv_lesson_date)
    public TextView mTvLessonDate;

    @SuppressLint("DefaultLocale")
    private void refreshViews() {
        // These zero defaults apply when the intent carries no extras, which leaves the type label
        // hidden and the counters at zero.
        int type = 0;
        int days = 0;
        int time = 0;
        int correctCount = 0;
        int totalCount = 0;
        boolean isCashBack = false;
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt(TYPE, 0);
            days = getIntent().getExtras().getInt(DAYS, 0);
            time = getIntent().getExtras().getInt(TIME, 0);
            correctCount = getIntent().getExtras().getInt(CORRECT_COUNT, 0);
            totalCount = getIntent().getExtras().getInt(TOTAL_COUNT, 0);
            // The cash-back line appears only when the caller passed true and LearningManager also
            // reports an active subscription at display time.
            isCashBack = getIntent().getExtras().getBoolean(CASH_BACK, false)
              && LearningManager.getInstance().isSubscriptionActive();
        }
        // For type 0 the button text is not set here, so it keeps whatever the layout gives it.
        if (type == 0) {
            mTvSubscriptionType.setVisibility(View.GONE);
        } else {
            mTvSubscriptionType.setVisibility(View.VISIBLE);
            mTvSubscriptionType.setText(ReadingSubscriptionBean.getSubscriptionTypeStr(type));
            // The gift-box label applies to type 2 on day 60 when isAboveSubscriptionLimit holds,
            // or to day 15 when isLimitedSubscription holds; onViewClicked repeats these exact
            // conditions to open gift selection.
            if (ReadingSubscriptionUtil.isAboveSubscriptionLimit() && type == 2 && days == 60) {
                mBtnShare.setText("领取宝盒");
            } else if (ReadingSubscriptionUtil.isLimitedSubscription() && days == 15) {
                mBtnShare.setText("领取宝盒");
            } else {
                mBtnShare.setText(R.string.tip_share_sign_no_arrow);
            }
        }
        mTvLearningDays.setText(String.format("Day %d", days));
        mTvCashBack.setVisibility(isCashBack ? View.VISIBLE : View.GONE);
        // The time is split into minutes and seconds, e.g. 125 gives "2分5秒".
        mTvTime.setText(String.format("%d分%d秒", time / 60, time % 60));
        // For example, 7 correct out of 8 shows "87.50%". A total of 0 shows "0.00%" instead of
        // dividing by zero, which for floats would yield Infinity or NaN.
        mTvAccuracy.setText(String.format("%.2f%%",
          totalCount == 0 ? 0.f : correctCount * 1.f / totalCount * 100));
        // The ring's maximum is the question count and its progress is the correct count, so 7 of
        // 8 fills seven eighths.
        mProgressCount.setMax(totalCount);
        mProgressCount.setProgress(correctCount);

        // The date line appears only when lesson data was passed to start.
        LessonContentResponse lessonData = getIntent().getParcelableExtra(LESSON_CONTENT);
        if (lessonData != null) {
            String learnTime = lessonData.getLessonDetail().getLearnDayFormatted();
            mTvLessonDate.setText(learnTime);
            mTvLessonDate.setVisibility(View.VISIBLE);
        } else {
            mTvLessonDate.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        // Colour value 0 is fully transparent in ARGB.
        BarUtils.setStatusBarColor(this, 0);

        // The avatar URL comes from the "userInfo" preferences store, the same store onViewClicked
        // reads the subscription id from.
        String imgUrl = SPUtils.getInstance("userInfo").getString("avatarUrl");
        ImageLoader.with(this).load(imgUrl).centerCrop().into(mIvAvatar);
        shareDialog = new ShareDialog(this);
    }

    /**
     * This screen makes no repository requests, so it returns an empty list.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repoList = new ArrayList<>();
        return repoList;
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        // Without extras there is nothing to decide on, so a short toast is shown and nothing
        // opens.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.showShort("出了点问题");
            return;
        }

        SPUtils sp = SPUtils.getInstance("userInfo");
        // Bundle.getInt returns 0 for a missing key, so absent values fail these checks and fall
        // through to sharing.
        if (ReadingSubscriptionUtil.isAboveSubscriptionLimit() && bundle.getInt(TYPE) == 2
          && bundle.getInt(DAYS) == 60) {
            ReadingGiftSelectionActivity.startGiftSelection(this, sp.getInt("readingSubscriptionId"));
        } else if (ReadingSubscriptionUtil.isLimitedSubscription() && bundle.getInt(DAYS) == 15) {
            ReadingGiftSelectionActivity.startGiftSelection(this, sp.getInt("readingSubscriptionId"));
        } else {
            // The share link, title and image come from the lesson data and the preferences; the
            // dialog offers only the three platforms listed.
            LessonContentResponse lessonData = bundle.getParcelable(LESSON_CONTENT);
            shareDialog.
              setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).
              setWebContent(
                ReadingLessonText.getShareUrl(lessonData, sp),
                ReadingLessonText.getLessonTitle(lessonData, sp),
                ReadingLessonText.getDescription(this),
                ReadingLessonText.getLessonSmallImage(lessonData)).
              showDialog(getSupportFragmentManager());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Life Cycle Functions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, and binding must precede the init methods
        // because they use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_complete);
        ButterKnife.bind(this);

        initView();
        initToolbar();
        refreshViews();

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Key names
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String TYPE = "type";
    /**
     * These keys are written by start and read back by refreshViews and onViewClicked.
     */
    public static final String DAYS = "days";
    public static final String TIME = "time";
    public static final String CORRECT_COUNT = "correctCount";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String CASH_BACK = "cashBack";
    public static final String LESSON_CONTENT = "lessonContent";
}
