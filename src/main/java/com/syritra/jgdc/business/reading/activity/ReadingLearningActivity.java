/*
 * Shows one reading lesson in two tabs (original text and explanation), loads its content and the
 * subscription state through ReadingRepo, and handles share, purchase, notes, feedback and
 * dialog-button actions. onCreate binds the views, reads the lesson id extra, builds the tabs,
 * registers listeners and then starts the loads. The load results arrive in separate callback
 * classes, which reach this activity through the static accessors at the end to store mData,
 * refresh the purchase tip or reload. mData stays null until setData runs, so the click handlers
 * check it before use. Analytics events are sent on create and on destroy; the destroy event
 * carries audioProcess, which is captured in onStop.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;
import com.syritra.jgdc.business.reading.fragment.ReadingExplanationFragment;
import com.syritra.jgdc.business.reading.fragment.ReadingOriginFragment;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.umeng.socialize.UMShareAPI;

import app.dialog2.CommonDialog;
import app.analytics.EventTracker;
import app.reading.lesson.ReadingLessonText;
import app.reading.listener.ReadingLearningContentCallback;
import app.reading.listener.ReadingLearningPageChangeListener;
import app.reading.listener.ReadingLearningPayCallback;
import app.reading.listener.ReadingLearningPurchaseCheckCallback;
import app.reading.listener.ReadingLearningSubscriptionCallback;
import app.belrotix.BelroTixHelper;
import app.common.Clipboard;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 精读课程学习页
 */
public class ReadingLearningActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rl_tab_container)
    public RelativeLayout mRlTabContainer;
    @BindView(R.id.tv_plan_complete)
    public TextView mTvPlanComplete;
    @BindView(R.id.tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;
    @BindView(R.id.btn_reading_wechat)
    public ImageView mBtnReadingWechat;

    /**
     * Extra key written by createIntent and read back in onCreate and loadLesson.
     */
    public static final String LESSON_ID = "lessonId";

    public String lessonId;
    public WechatPublicDialog mDialog;
    /**
     * Null until a content callback stores the response through setData.
     */
    public LessonContentResponse mData;
    /**
     * Returned from getRepositories so the base class sees this repository.
     */
    public final ReadingRepo readingRepo = new ReadingRepo();
    /**
     * Preference store holding the subscription flags read by updatePlanCompleteTip.
     */
    public final SPUtils userInfoPrefs = SPUtils.getInstance("userInfo");
    public ReadingOriginFragment originFragment;
    public ReadingExplanationFragment explanationFragment;
    /**
     * -1 until onStop captures the explanation fragment's maximum progress; the destroy event
     * reports whatever value was captured last.
     */
    public int audioProcess = -1;

    /**
     * 创建Intent
     */
    public static Intent createIntent(Context context, String lessonId) {
        Intent intent = new Intent(context, ReadingLearningActivity.class);
        intent.putExtra(LESSON_ID, lessonId);
        return intent;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> rs = new ArrayList<>();
        rs.add(readingRepo);
        return rs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so share flows opened from ShareDialog can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_learning);
        // Must run before initView and initListeners, which use the bound toolbar, tab layout and
        // pager.
        ButterKnife.bind(this);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        EventTracker.getInstance().trackEventWithProperty("create_article_v1", "article_id", lessonId);
        // initView creates the fragments before loadLesson starts any request, so they exist when
        // a load callback asks for them.
        initView();
        initListeners();
        loadLesson();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reading_learning_share, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity before the destroy event is sent.
        UMShareAPI.get(this).release();
        HashMap<String, Object> map = new HashMap<>();
        map.put("article_id", lessonId);
        map.put("audio_process", audioProcess);
        EventTracker.getInstance().trackEventWithMap("destroy_article_v1", map);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item opens a dialog, but true is returned for every item, so no selection
        // reaches the superclass handler.
        if (item.getItemId() == R.id.action_reading_learning_share) {
            new ShareDialog(this)
                    .resetPlatforms()
                    .setWebContent(
                            ReadingLessonText.getShareUrl(mData, userInfoPrefs),
                            ReadingLessonText.getLessonTitle(mData, userInfoPrefs),
                            ReadingLessonText.getDescription(this),
                            ReadingLessonText.getLessonSmallImage(mData)
                    )
                    .showDialog(this.getSupportFragmentManager());
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (explanationFragment != null) {
            // Captured on every stop, so a later stop overwrites an earlier value.
            audioProcess = explanationFragment.getMaxProgressPercent();
        }
    }

    @Override
    public void onUriSelected(Uri uri) {
        // Host and path are joined before matching: for example, a uri with host "reading" and
        // path "/controller" gives "reading/controller". Then show=true (any case) slides the tabs
        // in, and any other value slides them out. A missing show parameter makes requireNonNull
        // throw; the exception is caught and printed, and nothing animates.
        if ("reading/controller".equalsIgnoreCase(uri.getHost() + uri.getPath())) {
            try {
                if (Boolean.parseBoolean(Objects.requireNonNull(uri.getQueryParameter("show")))) {
                    showTabContainer();
                } else {
                    hideTabContainer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("reading/purchase".equalsIgnoreCase(uri.getHost() + uri.getPath())) {
            startPurchase();
        }
    }

    @OnClick({R.id.tv_plan_complete, R.id.btn_reading_wechat, R.id.btn_notes, R.id.btn_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plan_complete:
                EventTracker.getInstance().trackEventWithProperty("click_enter_pay_article_top_v1", "article_id", lessonId);
                startPurchase();
                break;
            case R.id.btn_notes:
                // Needs both parts: the note address comes from the evaluation and the page title
                // from the lesson detail.
                if (mData != null && mData.getLessonEvaluate() != null && mData.getLessonDetail() != null) {
                    // A locked lesson shows a toast saying the notes can be viewed only after
                    // purchase, and does not open them.
                    if (mData.isLocked()) {
                        ToastUtils.showShort("购买后才能查看讲义");
                        return;
                    }
                    H5Activity.startWithMenu(this, mData.getLessonEvaluate().getNote(), mData.getLessonDetail().getTitleTranslate(), R.menu.menu_reading_notes);
                }
                break;
            case R.id.btn_feedback:
                H5Activity.start(this, "https://forms.example/f/feedback");
                break;
            case R.id.btn_reading_wechat:
                // The dialog is created once and reused; its dismiss listener slides the button
                // back into view.
                if (mDialog == null) {
                    mDialog = WechatPublicDialog.newInstance();
                    mDialog.setOnDismissListener(dialog -> slideWechatButton(true));
                }
                mDialog.showDialog(getSupportFragmentManager());
                // The button slides out while the dialog is shown.
                slideWechatButton(false);
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.btn_notes)
    public boolean onViewLongClicked() {
        // Copies the note text when present and consumes the long press; otherwise it shows an
        // error toast and returns false, leaving the press unconsumed.
        if (mData != null && mData.getLessonEvaluate() != null) {
            Clipboard.copyTextWithToast(mData.getLessonEvaluate().getNote());
            return true;
        }
        ToastUtils.showShort("出了点问题");
        return false;
    }

    @SuppressLint("DefaultLocale")
    private void loadLesson() {
        // Read again here so reloadLesson always uses the id from the launching intent.
        lessonId = getIntent().getStringExtra(LESSON_ID);
        // A missing or empty id only shows a toast asking the user to leave and retry, and no
        // request is sent.
        if (TextUtils.isEmpty(lessonId)) {
            ToastUtils.showShort("出了点问题，请退出页面重试");
            return;
        }
        showLoading();
        // Content and subscription are requested independently, so their callbacks may arrive in
        // either order.
        readingRepo.loadLessonContent(lessonId, new ReadingLearningContentCallback(this));
        readingRepo.loadSubscription(new ReadingLearningSubscriptionCallback(this));
    }

    private void initListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mVpContainer.addOnPageChangeListener(new ReadingLearningPageChangeListener(this));
    }

    private void initView() {
        // Color 0 is fully transparent; light mode switches the status bar to dark icons.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        originFragment = ReadingOriginFragment.newInstance(false);
        explanationFragment = ReadingExplanationFragment.newInstance();
        fragmentList.add(originFragment);
        fragmentList.add(explanationFragment);
        // Titles pair with fragmentList by index: 0 is the original text and 1 the explanation,
        // which setCurrentTab(1) opens first.
        mTab.setViewPager(mVpContainer, new String[]{"原文", "精读",}, ReadingLearningActivity.this, fragmentList);
        mTab.setCurrentTab(1);
    }

    private void requestLessonContent() {
        // Only requests the subscription state, with the result handled by
        // ReadingLearningPurchaseCheckCallback.
        readingRepo.loadSubscription(new ReadingLearningPurchaseCheckCallback(this));
    }

    private void showSubscribeSuccess() {
        new CommonDialog(this)
                .setStyle(2)
                .setIcon(R.drawable.ic_reading_start)
                .setTitleText(R.string.reading_start)
                .setContent(R.string.reading_subscribe_success_notice)
                .setPositiveText(R.string.know2)
                .show();

    }

    private void startPurchase() {
        // Starts payment for this lesson id; the result goes to ReadingLearningPayCallback.
        BelroTixHelper.startPayByPageKey(this, 8888888, new ReadingLearningPayCallback(this), "", lessonId, "");
    }

    private void updatePlanCompleteTip() {
        // An activated subscription hides the tip. Otherwise the text depends on whether the user
        // ever subscribed, which defaults to false when the key is absent.
        if (userInfoPrefs.getBoolean("isSubscriptionActivated")) {
            mTvPlanComplete.setVisibility(View.GONE);
        } else {
            mTvPlanComplete.setVisibility(View.VISIBLE);
            if (userInfoPrefs.getBoolean("readingType21SubscribedEver", false)) {
                mTvPlanComplete.setText(R.string.reading_complete_tip);
            } else {
                mTvPlanComplete.setText(R.string.reading_never_subscribed);
            }
        }
    }

    /**
     * Moves the button horizontally by its own measured width. With a width of 120 px, hiding goes
     * from 0 to 120 and showing goes from 120 back to 0. If the view has not been measured yet,
     * the width is 0 and nothing visibly moves.
     */
    private void slideWechatButton(boolean show) {
        ObjectAnimator animator;
        if (show) {
            animator = ObjectAnimator.ofFloat(
                    mBtnReadingWechat,
                    "translationX",
                    mBtnReadingWechat.getMeasuredWidth(),
                    0
            );
        } else {
            animator = ObjectAnimator.ofFloat(
                    mBtnReadingWechat,
                    "translationX",
                    0,
                    mBtnReadingWechat.getMeasuredWidth()
            );
        }

        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void hideTabContainer() {
        // Moves the tab container up by its own height. With a height of 150 px it goes from 0 to
        // -150, off the top; showTabContainer runs the reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mRlTabContainer,
                "translationY",
                0,
                -mRlTabContainer.getMeasuredHeight()
        );
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void showTabContainer() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mRlTabContainer,
                "translationY",
                -mRlTabContainer.getMeasuredHeight(),
                0
        );
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    // Accessors used by the callback classes
    public static ReadingExplanationFragment getExplanationFragment(ReadingLearningActivity activity) {
        return activity.explanationFragment;
    }

    public static ReadingOriginFragment getOriginFragment(ReadingLearningActivity activity) {
        return activity.originFragment;
    }

    public static void refreshPlanCompleteTip(ReadingLearningActivity activity) {
        activity.updatePlanCompleteTip();
    }

    public static void reloadLesson(ReadingLearningActivity activity) {
        activity.loadLesson();
    }

    public static SPUtils getUserInfoPrefs(ReadingLearningActivity activity) {
        return activity.userInfoPrefs;
    }

    public static void notifySubscribeSuccess(ReadingLearningActivity activity) {
        activity.showSubscribeSuccess();
    }

    /**
     * Returns the same response, so a caller can store it and keep using it in one expression.
     */
    public static LessonContentResponse setData(ReadingLearningActivity activity, LessonContentResponse data) {
        activity.mData = data;
        return data;
    }
}
